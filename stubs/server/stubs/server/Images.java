/*
 * Stand-in for the SDK's server: the images it stores (avatars, topic and chat pictures),
 * served by URL with GET, scaled down to fit the size asked with "?w=W&h=H".
 */
package stubs.server;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Images {

    private final StubServer server;

    private final List<byte[]> images = new ArrayList<byte[]>();

    Images(StubServer server) {
        this.server = server;
    }

    /** Keeps the image and answers its URL. */
    public synchronized String store(byte[] bytes) {
        images.add(bytes);
        return server.url() + "images/" + images.size();
    }

    /** The image behind a path "images/N", scaled to the query's w and h if given; or null. */
    synchronized byte[] get(String path, String query) throws IOException {
        byte[] bytes;
        try {
            int index = Integer.parseInt(path.substring("images/".length()));
            bytes = index >= 1 && index <= images.size() ? images.get(index - 1) : null;
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return null;
        }
        Map<String, Integer> size = new HashMap<String, Integer>();
        for (String pair : query != null ? query.split("&") : new String[0]) {
            String[] kv = pair.split("=", 2);
            size.put(kv[0], kv.length == 2 ? Integer.parseInt(kv[1]) : 0);
        }
        if (bytes == null || !size.containsKey("w") || !size.containsKey("h")) {
            return bytes;
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            return bytes;
        }
        double scale = Math.min(1, Math.min(size.get("w") / (double) image.getWidth(), size.get("h") / (double) image.getHeight()));
        int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(scaled, "png", out);
        return out.toByteArray();
    }
}

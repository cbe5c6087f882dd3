/*
 * Stand-in for the SDK's server: the images it stores (avatars, topic and chat pictures),
 * served by URL with GET.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;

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

    /** The stored bytes behind a path "images/N", or null. */
    synchronized byte[] get(String path) {
        try {
            int index = Integer.parseInt(path.substring("images/".length()));
            return index >= 1 && index <= images.size() ? images.get(index - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Two report calls that differ only in their path and id key. Each sends the request with the
 * reason id and answers the KTNetRequest object itself, not send()'s result, so a caller can keep
 * hold of the request.
 */
package com.elmetia.community.api;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

/** Reports a topic or a reply to the server with the reason chosen; answers the request sent. */
public final class ReportRequester {

    private ReportRequester() {
    }

    public static KTNetRequest reportTopic(Long topicId, String reasonId, KTNetRequestListener listener) {
        KTNetRequest request = new KTNetRequest("report/topic", KTNetRequest.params("topic_id", topicId, "reason_id", reasonId),
                null, listener);
        request.send();
        return request;
    }

    public static KTNetRequest reportReply(Long replyId, String reasonId, KTNetRequestListener listener) {
        KTNetRequest request = new KTNetRequest("report/reply", KTNetRequest.params("reply_id", replyId, "reason_id", reasonId),
                null, listener);
        request.send();
        return request;
    }
}

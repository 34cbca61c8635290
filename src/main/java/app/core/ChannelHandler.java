/*
 * Declares the callbacks a channel handler implements. They cover request handling with options,
 * open and close events, and building, sending, acknowledging, rejecting and receiving messages.
 * Failure and retry hooks receive the request, the response and the exception.
 */
package app.core;

public interface ChannelHandler {

    void handleRequest(ChannelContext channel, ChannelMessage request, ChannelRequest event, ChannelOptions options)
            throws ChannelException, ChannelTimeoutException;

    void onOpen(ChannelContext channel);

    void onClose(ChannelContext channel);

    ChannelMessage createResponse(ChannelContext channel, ChannelRequest request);

    void sendMessage(ChannelContext channel, ChannelMessage message) throws ChannelException;

    void acknowledge(ChannelContext channel, ChannelMessage message);

    void reject(ChannelContext channel, ChannelMessage message);

    void onFailure(
            ChannelContext channel,
            ChannelRequest request,
            ChannelMessage response,
            ChannelException exception
    );

    ChannelResponse receive(ChannelContext channel, ChannelMessage message) throws ChannelException;

    /**
     * Unlike onFailure, onRetry also receives the current retry count and the maximum retry count.
     */
    void onRetry(
            ChannelContext channel,
            ChannelRequest request,
            ChannelMessage response,
            ChannelException exception,
            int retryCount,
            int maxRetryCount
    );
}

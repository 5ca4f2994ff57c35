package co.welvivex.rest.model;

/**
 * Envelope whose payload sits under "data".
 */
public class GetDataResponse<T> extends GetLinksResponse {
    private T data;

    public T getData() {
        return data;
    }
}

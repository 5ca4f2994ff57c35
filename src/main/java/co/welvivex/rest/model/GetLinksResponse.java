package co.welvivex.rest.model;

/**
 * The envelope every answer carries: status true on success, otherwise code and message say why.
 */
public class GetLinksResponse {
    private boolean status;
    private String code;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

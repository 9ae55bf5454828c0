/*
 * Holds a request result as either data or an error message; a String argument selects the error
 * constructor, leaving data null.
 */
package app.repository;

public class Resource {
    private String error;
    private Object data;

    Resource(Object data) {
        this.data = data;
        this.error = null;
    }

    Resource(String error) {
        this.error = error;
        this.data = null;
    }

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }
}

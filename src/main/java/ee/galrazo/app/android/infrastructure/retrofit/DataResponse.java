/*
 * Generic holder for a reply body whose payload is the single data field.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

class DataResponse<T> {
    final T data;

    DataResponse(T data) {
        this.data = data;
    }
}

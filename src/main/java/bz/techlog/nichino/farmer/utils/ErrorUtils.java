/*
 * Decodes the error body of a Retrofit response into an ApiError using the converter of the shared
 * ApiClient.retrofit instance. The expected error format therefore follows that instance's
 * converter setup, and ApiClient.retrofit must be non-null before this is called.
 */
package bz.techlog.nichino.farmer.utils;

import bz.techlog.nichino.farmer.network.core.ApiClient;
import bz.techlog.nichino.farmer.network.core.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static ApiError parseError(Response<?> response) {
        Converter<ResponseBody, ApiError> converter =
                ApiClient.retrofit.responseBodyConverter(ApiError.class, new Annotation[0]);

        ApiError error;

        // An unreadable body yields an empty ApiError rather than null. Exceptions other than
        // IOException propagate to the caller.
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new ApiError();
        }

        return error;
    }

}

package app.chat;

import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.UploadUrlEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Asks the API where to upload a file (the upload url and the file's final url). */
public interface UploadApi {
    @GET("file/upload")
    ApiCall<UploadUrlEntity> prepareUpload(@Query("path") String path, @Query("type") String type,
                                           @Query("size") Long size);
}

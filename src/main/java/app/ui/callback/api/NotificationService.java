/*
 * Fetches the notification list by fixed path or full URL.
 */
package app.ui.callback.api;

import com.torrilor.model.notificationV2.NotificationBaseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NotificationService {


    /**
     * A leading slash resolves from the host root, ignoring any base URL path.
     */
    @GET("/v1/notifications/new-list/")
    Call<NotificationBaseData> getNotifications();

    @GET
    Call<NotificationBaseData> getNotificationsByUrl(@Url String url);
}

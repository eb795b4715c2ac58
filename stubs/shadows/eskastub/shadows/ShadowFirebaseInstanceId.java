package eskastub.shadows;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase's servers behind firebase-iid's FirebaseInstanceId: getToken answers the
 * token that the system property eskastub.firebase.token names (the token the servers issued to
 * this install), or null while none is issued, and asks no server. addStandInProject gives the run
 * the FirebaseApp that a device builds from the project's google-services settings, which this
 * tree does not have: a project that exists nowhere.
 */
@Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
public class ShadowFirebaseInstanceId {

    public static final String TOKEN_PROPERTY = "eskastub.firebase.token";

    public static void addStandInProject(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000001")
                    .setApiKey("AIzaStandInForThisMachine00000000000000")
                    .setProjectId("eskamobile-standin")
                    .setGcmSenderId("100000000000")
                    .build());
        }
    }

    @Implementation
    protected String getToken() {
        return System.getProperty(TOKEN_PROPERTY);
    }
}

// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package K0;

import android.content.Context;
import android.view.View;

public final class t_2 {

    public static t_2 a() {
        return new t_2();
    }

    public boolean f(Context context) {
        return false;
    }

    public <T> T a(String partnerName, Object webView, String contentUrl, String type, String customReferenceData,
                   Object creativeType, Object mediaType, Object impressionOwner) {
        return null;
    }

    public void e(Object session, View view) {
    }

    public void c(Object session) {
    }
}

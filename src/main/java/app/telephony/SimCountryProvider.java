/*
 * Reads the SIM's country code from TelephonyManager, returning an empty string when the context
 * or telephony service is missing.
 */
package app.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCountryProvider {
    private Context context;

    public SimCountryProvider(Context context) {
        this.context = context;
    }

    public String getSimCountry(){
        if(context == null || context.getSystemService(Context.TELEPHONY_SERVICE)==null){
            return "";
        }
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lowercase two-letter ISO 3166-1 code, or an empty string when
        // no SIM is present.
        if(manager!=null)return manager.getSimCountryIso();
        return "";
    }
}

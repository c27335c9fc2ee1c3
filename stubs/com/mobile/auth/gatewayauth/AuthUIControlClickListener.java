// Stand-in for the one-key phone login SDK: listener for clicks on the controls of the
// authorisation page (code, context, JSON details). The page never opens here (no carrier).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}

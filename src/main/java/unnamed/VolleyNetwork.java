/*
 * Wraps a Volley request queue built from the application context and adds helpers that shape
 * request bodies and forward outcomes to an IResponse callback. toJsonBody nests the parameter map
 * under one key of an outer JSON object, and mapErrorCode turns a small integer into another code.
 * dispatchSuccess and dispatchError pass either the response data or a code and message pair to
 * the callback, and do nothing when the callback is null.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.xmiles.tool.network.core.ResponseBean;
import com.xmiles.tool.network.response.IResponse;
import com.xmiles.tool.network.volley.CommonServerError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyNetwork extends BaseNetworkClient {

    public final RequestQueue requestQueue;

    public VolleyNetwork(Application context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public final <T> void dispatchSuccess(IResponse<T> iResponse, ResponseBean<T> response) {
        if (iResponse != null) {
            iResponse.onSuccess(response.data);
        }
    }

    /**
     * A null map yields the outer object holding an empty inner object; an entry that put rejects
     * is logged and skipped while the remaining entries are still added.
     */
    public final JSONObject toJsonBody(HashMap<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    jsonObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject body = new JSONObject();
        try {
            body.put(StringHelper.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Maps 1 to 0, 2 to 1, 3 to 2 and 4 to 3; any other input, such as 0 or 7, gives 6.
     */
    public final int mapErrorCode(int volleyMethod) {
        switch (volleyMethod) {
            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 2;

            case 4:
                return 3;
        }

        return 6;
    }

    public final <T> void dispatchError(IResponse<T> iResponse, VolleyError error) {
        if (iResponse != null) {

            Pair<String, String> pair;

            // CommonServerError is tested first, so it gets its own code and message even if it
            // also matches a later Volley type; Volley's NoConnectionError, a NetworkError
            // subclass, falls into the NetworkError branch.
            if (error instanceof CommonServerError) {
                CommonServerError commonServerError = (CommonServerError) error;
                pair = new Pair<>(commonServerError.getCode() + "", commonServerError.getMessage());
            } else if (error instanceof TimeoutError) {
                pair = new Pair<>(StringHelper.decode(""), StringHelper.decode(""));
            } else if (error instanceof ParseError) {
                pair = new Pair<>(StringHelper.decode(""), StringHelper.decode(""));
            } else if (error instanceof AuthFailureError) {
                pair = new Pair<>(StringHelper.decode(""), StringHelper.decode(""));
            } else if (error instanceof NetworkError) {
                pair = new Pair<>(StringHelper.decode(""), StringHelper.decode(""));
            } else if (error instanceof ServerError) {
                // The code is the HTTP status as text, so a 503 becomes "503", and the message is
                // empty.
                pair = new Pair<>(error.networkResponse.statusCode + "", "");
            } else {
                pair = new Pair<>("", "");
            }

            iResponse.onFailure(pair.first, pair.second);
        }
    }
}

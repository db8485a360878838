// Stand-in for the Cocos2d-x engine's script bridge: the engine runs the script in the game's JS VM,
// this one writes it to the Android log under the tag "evalString".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("evalString", value);
    }
}

package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's native activity: a plain Activity, the engine itself is not
 * part of this project.
 */
public class UnityPlayerNativeActivity extends Activity 
{
}

/*
 * Activity that takes all of its behaviour unchanged from Unity's native player activity.
 */
package com.calvotor.crazytaxicityrush;

import com.unity3d.player.UnityPlayerNativeActivity;

public class UnityPlayerActivity extends UnityPlayerNativeActivity 
{
}

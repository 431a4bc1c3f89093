package com.calvotor.crazytaxicityrush;

/**
 * Kept as a subclass with no members so this package has its own activity class.
 */
public class UnityPlayerActivity extends UnityPlayerNativeActivity 
{
}

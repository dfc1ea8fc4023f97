/*
 * Empty subclass that inherits all of UnityPlayerNativeActivity's behaviour unchanged.
 */
package com.LorraRel.motomtfff;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}

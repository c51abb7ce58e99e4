/*
 * Empty marker interface, implemented by VideoActionPresenter, that declares no methods.
 */
package com.lorrarel.tik.ui.video.fragment;

public interface VideoFragmentContract {
}

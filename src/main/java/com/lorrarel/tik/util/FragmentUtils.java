/*
 * Replaces or removes a fragment in one transaction each, logging and doing nothing when the
 * manager or fragment is null.
 */
package com.lorrarel.tik.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrarel.tik.log.ULog;

public class FragmentUtils {

  public static void replaceFragment(FragmentManager fragmentMgr, int containerId, Fragment fragment) {
    if (fragmentMgr == null || fragment == null) {
      ULog.logSimple("fragmentManager or fragment is null");
      return;
    }
    FragmentTransaction transaction = fragmentMgr.beginTransaction();

    transaction.replace(containerId, fragment);
    // commitAllowingStateLoss does not throw when the activity has already saved its state; the
    // change is then lost if the activity is restored from that saved state.
    transaction.commitAllowingStateLoss();
  }

  public static void removeFragment(FragmentManager fragmentMgr, Fragment fragment) {
    if (fragmentMgr == null || fragment == null) {
      ULog.logSimple("fragmentManager or fragment is null");
      return;
    }
    FragmentTransaction transaction = fragmentMgr.beginTransaction();
    transaction.remove(fragment);
    transaction.commitAllowingStateLoss();
  }
}

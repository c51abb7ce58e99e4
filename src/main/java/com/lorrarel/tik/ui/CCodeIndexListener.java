/*
 * Scrolls the country code list to the first country that starts with the letter touched on the
 * quick index bar.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.model.CountryCode;
import com.lorrarel.tik.ui.widget.QuickIndexBar;

import java.util.ArrayList;

class CCodeIndexListener implements QuickIndexBar.OnLetterChangeListener {
  final ActivityCCode codeActivity;

  CCodeIndexListener(ActivityCCode activity) {
    codeActivity = activity;
  }

  @Override
  public void onLetterChanged(String letter) {

    //滚动RecyclerView到对应位置
    //1.拿到首字母在集合中出现的位置
    ArrayList<CountryCode> listData = LogicUserOperate.getInstance().getCountryList();
    // The loop only confirms that some country in the list starts with the letter. The adapter
    // supplies the position, and -1 from it means no scroll.
    if (listData != null && listData.size() > 0) {
      for (int i = 0; i < listData.size(); i++) {
        String name = listData.get(i).getCountry();
        char firstWord = name.charAt(0);
        String str = firstWord + "";
        // Case-sensitive compare of one-character strings, e.g. letter "C" matches Canada but not
        // a name starting with lowercase c.
        if (letter.equals(str)) {
          //2.获取首字母第一次出现位置
          char c = listData.get(i).getCountry().charAt(0);
          int position = codeActivity.adapter.getPositionForLetter(c);
          if (position != -1) {
            codeActivity.layoutManager.scrollToPositionWithOffset(position, 0);
          }
          break;
        }
      }
    }
  }

  @Override
  public void onTouchReleased() {

  }
}

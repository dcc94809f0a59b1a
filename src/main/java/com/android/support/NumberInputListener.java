package com.android.support;

import android.text.Html;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class NumberInputListener implements TextView.OnEditorActionListener {
   public final EditText input;
   public final InputDialogClickListener owner;

   public NumberInputListener(InputDialogClickListener owner, EditText input) {
      this.owner = owner;
      this.input = input;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      EditText input = this.input;
      int value = 0;
      try {
         value = Integer.parseInt(input.getText().toString());
      } catch (Exception e) {
         // an empty entry clears the value; a number past int's range is not stored as 0
         if (input.length() > 0) {
            return false;
         }
      }

      InputDialogClickListener owner = this.owner;
      owner.button.setText(Html.fromHtml(owner.title + "\uff1a<font color='" + OverlayMenu.valueHighlightColor + "'>" + value + "</font>"));
      if(owner.remember) {
         PrefStore.with(owner.host.context).writeInt(owner.id, value);
      }

      PrefStore.changeFeatureInt(owner.title, owner.id, value);
      input.setFocusable(false);
      owner.host.inputDialog.dismiss();
      return true;
   }
}

/*
 * Text input field that passes cut, copy and paste actions from the text context menu to a
 * listener set through setOnTextContextMenuItem.
 */
package com.solbetra.eskamobile.Compenent;

import android.content.Context;
import android.util.AttributeSet;

import com.solbetra.eskamobile.Listener.OnTextContextMenuItem;
import com.google.android.material.textfield.TextInputEditText;

public class TextInputEditTextComponent extends TextInputEditText {
  private OnTextContextMenuItem onTextContextMenuItem;

  public TextInputEditTextComponent(Context context) {
    super(context);
  }

  public TextInputEditTextComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextInputEditTextComponent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // The default handling runs first, so on paste getText() already holds the pasted text. The
    // listener therefore gets the field's whole content, not only the clip. The result of that
    // default handling is returned unchanged.
    boolean consumed = super.onTextContextMenuItem(id);
    switch (id) {
      case android.R.id.cut:
        onTextContextMenuItem.onCut();
        break;
      case android.R.id.copy:
        onTextContextMenuItem.onCopy();
        break;
      case android.R.id.paste:
        onTextContextMenuItem.onPaste(getText().toString());
        break;
    }
    return consumed;
  }

  public void setOnTextContextMenuItem(OnTextContextMenuItem onTextContextMenuItem) {
    this.onTextContextMenuItem = onTextContextMenuItem;
  }
}

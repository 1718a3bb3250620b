/*
 * Builds one selectable item of a horizontal strip: a vertical container holding a 30-by-30 icon
 * above a single-line label, all styled from a c style object. Every constructor runs createViews
 * once, which caches the normal and selected icon, text colour and background, so a(boolean) only
 * swaps cached values. a(int) later resizes the item to a share of the screen's shorter side. It
 * needs the item's layout params to exist, so it is called after the item has been added to a
 * parent.
 */
package cn.uc.gamesdk.view.c;

import air.com.MBball.uc.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.uc.gamesdk.view.a_2;

public class e
  extends LinearLayout
{
  /**
   * View ids given to the icon (a) and the label (b) in createViews, exported so callers can find
   * those views by id.
   */
  public static final int a = R.raw.debugger;
  public static final int b = R.raw.debuginfo;
  private ImageView icon;
  private int itemCount;
  private TextView label;
  private LinearLayout container;
  private Context context;
  private Drawable normalIcon;
  private int normalTextColor;
  private Drawable selectedBackground;
  private Drawable selectedIcon;
  private int selectedTextColor;
  
  public e(Context context)
  {
    // Uses a freshly built default style and, through the next constructor, an itemCount of 0.
    this(context, new cn.uc.gamesdk.e.a.a.c());
  }
  
  public e(Context context, cn.uc.gamesdk.e.a.a.c itemStyle) {
    this(context, itemStyle, 0);
  }
  
  /**
   * itemCount is stored before createViews runs because a value above 0 fixes the container width
   * at a_2.a(60) instead of MATCH_PARENT.
   */
  public e(Context context, cn.uc.gamesdk.e.a.a.c itemStyle, int itemCount)
  {
    super(context);
    this.context = context;
    this.itemCount = itemCount;
    createViews(itemStyle);
  }
  
  /**
   * Unlike the int constructor, itemCount is still 0 when createViews(itemStyle) runs, so this
   * item never gets the fixed 60 width.
   */
  public e(Context context, cn.uc.gamesdk.e.a.a.c itemStyle, String category){
    super(context);
    this.context = context;
    createViews(itemStyle);
    this.itemCount = 0;
  }

  
  private void createViews(cn.uc.gamesdk.e.a.a.c itemStyle){
      this.container = new LinearLayout(this.context);
      LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      this.container.setPadding(a_2.a(itemStyle.a()), a_2.a(3), a_2.a(itemStyle.b()), a_2.a(1));
      containerParams.gravity = Gravity.CENTER_HORIZONTAL;
      containerParams.weight = 1.0F;
      if (this.itemCount > 0) {
        containerParams.width = a_2.a(60);
      }
      this.container.setLayoutParams(containerParams);
      this.container.setOrientation(VERTICAL);
      
      this.icon = new ImageView(this.context);
      LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      iconParams.setMargins(0, a_2.a(1), 0, 0);
      iconParams.width = a_2.a(30);
      iconParams.height = a_2.a(30);
      iconParams.gravity = Gravity.CENTER_HORIZONTAL;
      this.icon.setLayoutParams(iconParams);
      this.icon.setId(R.raw.debugger);
      
      this.normalIcon = a_2.a(itemStyle.c());
      this.selectedIcon = a_2.a(itemStyle.d());
      // Loaded once here; a(boolean) applies it to this outer view, not to the container.
      this.selectedBackground = a_2.a(itemStyle.k());
      this.icon.setImageDrawable(this.normalIcon);
      
      this.container.addView(this.icon);
      
      this.label = new TextView(this.context);
      LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      labelParams.gravity = Gravity.CENTER;
      
      this.normalTextColor = itemStyle.g();
      this.selectedTextColor = itemStyle.h();
      this.label.setTextColor(this.normalTextColor);
      this.label.setSingleLine(true);
      this.label.setText(itemStyle.e());
      this.label.setLayoutParams(labelParams);
      this.label.setTextSize(itemStyle.f());
      this.label.setId(R.raw.debuginfo);
      
      this.container.addView(this.label);
      
      addView(this.container);
  }
  
  public ImageView b()
  {
    return this.icon;
  }
  
  public TextView c()
  {
    return this.label;
  }
  
  public LinearLayout a()
  {
    return this.container;
  }
  
  public void a(boolean selected)
  {
    if (selected) {
      this.label.setTextColor(this.selectedTextColor);
      this.icon.setImageDrawable(this.selectedIcon);
      setBackgroundDrawable(this.selectedBackground);
    } else {
      this.label.setTextColor(this.normalTextColor);
      this.icon.setImageDrawable(this.normalIcon);
      // Clearing to null leaves the unselected item with no background at all, not with a default
      // one.
      setBackgroundDrawable(null);
    }
  }
  
  private int shorterScreenSide()
  {
    DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
    // Picks the smaller dimension so the result is the same in portrait and landscape, e.g. 480
    // for both a 480x800 and an 800x480 display.
    return metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
  }
  
  public void a(int columns){
    // Non-positive counts are ignored, which also avoids dividing by zero; e.g. a 480-pixel
    // shorter side and 4 columns give a width of 120 pixels.
    if (columns > 0)
      getLayoutParams().width = (shorterScreenSide() / columns);
  }
}

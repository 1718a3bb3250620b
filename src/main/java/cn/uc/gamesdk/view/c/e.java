package cn.uc.gamesdk.view.c;

import air.com.MBball.uc.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.uc.gamesdk.view.a_2;

/**
 * Tab-style item: an icon above a single-line label inside a vertical container. a(boolean)
 * switches between the normal and selected looks.
 */
public class e
  extends LinearLayout
{
  public static final int a = R.raw.debugger;
  public static final int b = R.raw.debuginfo;
  private ImageView d;
  private int f;
  private TextView e;
  private LinearLayout l;
  private Context c;
  private Drawable g;
  private int j;
  private Drawable i;
  private Drawable h;
  private int k;
  
  public e(Context context)
  {
    this(context, new cn.uc.gamesdk.e.a.a.c());
  }
  
  public e(Context context, cn.uc.gamesdk.e.a.a.c itemStyle) {
    this(context, itemStyle, 0);
  }
  
  public e(Context context, cn.uc.gamesdk.e.a.a.c itemStyle, int itemCount)
  {
    super(context);
    this.c = context;
    this.f = itemCount;
    a(itemStyle);
  }
  
  /**
   * Unlike the int constructor, f is still 0 when a(itemStyle) runs, so this item never gets the
   * fixed 60 width.
   */
  public e(Context context, cn.uc.gamesdk.e.a.a.c itemStyle, String category){
    super(context);
    this.c = context;
    a(itemStyle);
    this.f = 0;
  }

  
  private void a(cn.uc.gamesdk.e.a.a.c itemStyle){
      this.l = new LinearLayout(this.c);
      LayoutParams containerParams = new LayoutParams(-1, -2);
      this.l.setPadding(a_2.a(itemStyle.a()), a_2.a(3), a_2.a(itemStyle.b()), a_2.a(1));
      containerParams.gravity = 1;
      containerParams.weight = 1.0F;
      // Only a positive itemCount, set before this call, gives the container a fixed width.
      // Otherwise it matches the parent.
      if (this.f > 0) {
        containerParams.width = a_2.a(60);
      }
      this.l.setLayoutParams(containerParams);
      this.l.setOrientation(1);
      
      this.d = new ImageView(this.c);
      LayoutParams iconParams = new LayoutParams(-2, -2);
      iconParams.setMargins(0, a_2.a(1), 0, 0);
      iconParams.width = a_2.a(30);
      iconParams.height = a_2.a(30);
      iconParams.gravity = 1;
      this.d.setLayoutParams(iconParams);
      // Child ids reuse the constants a and b, so callers can find the icon and the label by them.
      this.d.setId(R.raw.debugger);
      
      this.g = a_2.a(itemStyle.c());
      this.h = a_2.a(itemStyle.d());
      this.i = a_2.a(itemStyle.k());
      this.d.setImageDrawable(this.g);
      
      this.l.addView(this.d);
      
      this.e = new TextView(this.c);
      LayoutParams labelParams = new LayoutParams(-2, -2);
      labelParams.gravity = 17;
      
      this.j = itemStyle.g();
      this.k = itemStyle.h();
      this.e.setTextColor(this.j);
      this.e.setSingleLine(true);
      this.e.setText(itemStyle.e());
      this.e.setLayoutParams(labelParams);
      this.e.setTextSize(itemStyle.f());
      this.e.setId(R.raw.debuginfo);
      
      this.l.addView(this.e);
      
      addView(this.l);
  }
  
  public ImageView b()
  {
    return this.d;
  }
  
  public TextView c()
  {
    return this.e;
  }
  
  public LinearLayout a()
  {
    return this.l;
  }
  
  /**
   * Selected uses the second text color and icon and sets a background. Deselecting restores the
   * first color and icon and clears the background.
   */
  public void a(boolean selected)
  {
    if (selected) {
      this.e.setTextColor(this.k);
      this.d.setImageDrawable(this.h);
      setBackgroundDrawable(this.i);
    } else {
      this.e.setTextColor(this.j);
      this.d.setImageDrawable(this.g);
      setBackgroundDrawable(null);
    }
  }
  
  private int d()
  {
    DisplayMetrics metrics = this.c.getResources().getDisplayMetrics();
    return metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
  }
  
  /**
   * Splits the shorter screen side evenly, e.g. 1080 / 4 columns = 270 px. Zero or negative
   * columns leave the width unchanged. The view must already have layout params.
   */
  public void a(int columns){
    if (columns > 0)
      getLayoutParams().width = (d() / columns);
  }
}

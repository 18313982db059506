/*
 * Runs the app headless as a one-off viewer. It lists every gallery card, can open a module and a
 * tab chosen through system properties, prints their titles, and saves a PNG of the final window.
 * Native graphics mode gives real rendering, so the bitmap holds drawn pixels. A module or page
 * property that is not a number stops the run with NumberFormatException.
 */
package com.dalvotix.chartsgallery;

import static com.dalvotix.chartsgallery.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host: starts the launcher activity, prints what the screen shows and draws the window into
 * target/screen.png. Run with mvn -B test -Dtest=Launch [-Dmodule=N [-Dpage=K]].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = shown.findViewById(R.id.item_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is created for the item's own view type before binding, so cards that
            // are off screen are printed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println(i + ": " + text(holder.itemView, R.id.content_title) + " - " + text(holder.itemView, R.id.content_summary));
        }

        String module = System.getProperty("module");
        if (module != null) {
            int position = Integer.parseInt(module);
            // Scrolling first makes sure the card is laid out, because
            // findViewHolderForAdapterPosition returns null for positions not on screen.
            list.scrollToPosition(position);
            idle();
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_card_view).performClick();
            // The click only records the DetailActivity intent; the activity is then built from
            // that intent by hand.
            Intent intent = shadowOf(shown).getNextStartedActivity();
            shown = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
            idle();
            View page = shown.findViewById(R.id.detail_activity_container);
            ViewPager pager = shown.findViewById(R.id.pager_content);
            if (pager != null) {
                // The page property picks a tab by index. It is read only when the module has a
                // pager.
                String tab = System.getProperty("page");
                if (tab != null) {
                    ((LinearLayout) shown.findViewById(R.id.tab_content)).getChildAt(Integer.parseInt(tab)).performClick();
                    idle();
                }
                // FragmentPagerAdapter tags each page fragment as android:switcher:<pager
                // id>:<position> in the module's child fragment manager, so the current page is
                // looked up by that tag.
                page = Screens.module((DetailActivity) shown).getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
            }
            System.out.println("Module: " + shown.getTitle());
            System.out.println("Page: " + text(page, R.id.detail_title_text_view));
        }

        View window = shown.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and ARGB_8888 keeps full colour and
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality value of 100 is ignored for lossless PNG. The file is overwritten on
            // each run.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view prints as an empty string, so layouts without that id still report.
        return view == null ? "" : String.valueOf(view.getText());
    }
}

/*
 * Shows the demo modules as a grid of cards under a collapsing app bar. As the bar collapses past
 * 30 percent it fades out a version title and stops an animated chart title, and it reverses both
 * when the bar reopens. The list's first visible position, that card's top offset and the bar's
 * expanded flag are written as Intent extras, and onCreate reads them back, so the night-mode
 * restart reopens at the same place. mIsTheTitleContainerVisible is shared by the offset listener,
 * onResume and the saved state. Clicking a card passes its module to the application object's
 * showModule.
 */
package com.dalvotix.chartsgallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dalvotix.chartsgallery.modules.DXDemoModuleInfo;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    private final static String MENU_POSITION = "MENU_POSITION";
    private final static String MENU_OFFSET = "MENU_OFFSET";
    private final static String TOOLBAR_EXPANDED = "TOOLBAR_EXPANDED";
    private final static float PERCENTAGE_TO_HIDE_VERSION_TITLE = 0.3f;
    private final static int ALPHA_ANIMATION_DURATION = 300;

    /**
     * True while the version title is shown; the offset listener changes it only when the collapse
     * crosses the threshold, so each fade and each chart start or stop runs once per crossing
     * rather than on every scroll event.
     */
    private boolean mIsTheTitleContainerVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppBarLayout appBarLayout = findViewById(R.id.main_appbar);
        appBarLayout.addOnOffsetChangedListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RecyclerView recyclerView = findViewById(R.id.item_list);
        ViewAdapter viewAdapter = new ViewAdapter(DXDemoApplication.getInstance().getModules());
        recyclerView.setAdapter(viewAdapter);
        // GridLayoutManager is a subclass of LinearLayoutManager, so the column count can come
        // from a resource while scrollToPositionWithOffset and the cast in saveActivityState still
        // work.
        LinearLayoutManager layoutManager = new GridLayoutManager(getBaseContext(), getResources().getInteger(R.integer.main_activity_demo_list_number_of_columns), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        final Intent activityState = getIntent();
        // With no extra, as on a normal launch, the bar starts expanded and the title visible;
        // INVISIBLE rather than GONE keeps the title's layout space.
        mIsTheTitleContainerVisible = activityState.getBooleanExtra(TOOLBAR_EXPANDED, true);
        appBarLayout.setExpanded(mIsTheTitleContainerVisible);
        findViewById(R.id.main_version_title).setVisibility(mIsTheTitleContainerVisible ? View.VISIBLE : View.INVISIBLE);

        // Both extras default to 0, the top of the list; a saved offset of -40 puts the first card
        // 40 pixels above the list's top edge, restoring a partial scroll.
        layoutManager.scrollToPositionWithOffset(activityState.getIntExtra(MENU_POSITION, 0), activityState.getIntExtra(MENU_OFFSET, 0));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float abs_verticalOffset = Math.abs(verticalOffset);
        // The offset is negative while collapsing, hence the absolute value; with a range of 400
        // px an offset of -120 gives 0.3 and hides the title, while -119 keeps it. With a zero
        // range and zero offset the quotient is NaN and the comparison is false.
        if (abs_verticalOffset / appBarLayout.getTotalScrollRange() >= PERCENTAGE_TO_HIDE_VERSION_TITLE) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(findViewById(R.id.main_version_title), View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
                ((ChartTitleView) findViewById(R.id.chart_title_view)).stop();
            }
        } else {
            // The chart animation restarts before the title fades in, matching onResume, which
            // starts it only while the title is visible.
            if (!mIsTheTitleContainerVisible) {
                ((ChartTitleView) findViewById(R.id.chart_title_view)).start();
                startAlphaAnimation(findViewById(R.id.main_version_title), View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The icon shows a sun while night mode is on and a moon otherwise, and it is set on the
        // first item of menu_main.
        Drawable nightModeDrawable = DXDemoApplication.getInstance().getNightModeEnabled() ?
                VectorDrawableCompat.create(getApplicationContext().getResources(), R.drawable.ic_sun, null) :
                VectorDrawableCompat.create(getApplicationContext().getResources(), R.drawable.ic_moon, null);
        menu.getItem(0).setIcon(nightModeDrawable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.night_mode) {
            final DXDemoApplication app = DXDemoApplication.getInstance();
            app.setNightModeEnabled(!app.getNightModeEnabled());

            // The activity is relaunched so the new mode takes effect; FLAG_ACTIVITY_NEW_TASK is
            // required because the start goes through the application context rather than an
            // Activity.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The scroll and bar state are copied into the new Intent so the relaunched onCreate
            // restores them.
            saveActivityState(i);
            getApplicationContext().startActivity(i);
            return true;
        }

        if (id == R.id.about) {
            Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The state goes into this activity's own launch Intent rather than the Bundle, because
        // onCreate reads it back from getIntent.
        saveActivityState(getIntent());
    }

    /**
     * Stops the chart title animation while paused; onResume restarts it only if the title was
     * visible.
     */
    @Override
    protected void onPause() {
        ((ChartTitleView)findViewById(R.id.chart_title_view)).stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsTheTitleContainerVisible) {
            ((ChartTitleView)findViewById(R.id.chart_title_view)).start();
        }
    }

    /**
     * Nothing is written if the list has no layout manager. With an empty list the position is
     * RecyclerView.NO_POSITION and no view is found, so only the offset extra is skipped and
     * onCreate falls back to 0.
     */
    private void saveActivityState(Intent state) {
        RecyclerView recyclerView = findViewById(R.id.item_list);
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
            state.putExtra(MENU_POSITION, firstVisibleItemPosition);
            if (view != null) {
                state.putExtra(MENU_OFFSET, view.getTop());
            }
            state.putExtra(TOOLBAR_EXPANDED, mIsTheTitleContainerVisible);
        }
    }

    /**
     * The view is made visible, so a title hidden in onCreate can fade in; from then on only the
     * drawn alpha changes. setFillAfter keeps the final alpha once the animation ends.
     */
    private void startAlphaAnimation(View v, int visibility) {
        v.setVisibility(View.VISIBLE);
        // Fades from 0 to 1 when showing and from 1 to 0 when hiding; the visibility argument
        // picks only the direction.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(ALPHA_ANIMATION_DURATION);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Binds each DXDemoModuleInfo of the list it was given to one item_list_content card, so the
     * item count follows that list's size.
     */
    class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.ViewHolder> {

        public final ArrayList<DXDemoModuleInfo> modules;

        ViewAdapter(ArrayList<DXDemoModuleInfo> modules) {
            this.modules = modules;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.item_list_content, parent, false);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(modules.get(position));
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final View mView;
            private final TextView mContentTitleView;
            private final TextView mContentSummaryView;
            private final ImageView mImageView;
            private final ImageView mBadgeStatusImageView;

            ViewHolder(View view) {
                super(view);
                // The click listener is attached to this inner card view, not the item's root.
                mView = view.findViewById(R.id.content_card_view);
                mContentTitleView = view.findViewById(R.id.content_title);
                mContentSummaryView = view.findViewById(R.id.content_summary);
                mImageView = view.findViewById(R.id.content_image);
                mBadgeStatusImageView = view.findViewById(R.id.badge_status);
            }

            @NonNull
            @Override
            public String toString() {
                return super.toString() + " '" + mContentTitleView.getText() + "' : " + mContentSummaryView.getText();
            }

            /**
             * The text and images come from the module's resource IDs. The click listener is
             * replaced on each bind, so a recycled holder always opens the module it currently
             * shows.
             */
            void bind(final DXDemoModuleInfo module) {
                mContentTitleView.setText(module.getModuleNameResID());
                mContentSummaryView.setText(module.getModuleDescriptionResID());
                mImageView.setBackgroundResource(module.getIconID());
                mBadgeStatusImageView.setImageResource(module.getBadgeStatus());
                this.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DXDemoApplication.getInstance().showModule(view.getContext(), module);
                    }
                });
            }
        }
    }
}

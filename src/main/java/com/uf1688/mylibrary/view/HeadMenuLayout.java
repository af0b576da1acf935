/*
 * A header bar of menu cells where tapping a cell either toggles a dropdown fragment or shows a
 * search row. decorateMenuItem builds one cell per MenuItem and wires its click handler.
 * bindContainer needs the menuItems it stores, so it must be called afterwards: it adds each
 * non-search fragment, hidden, into the given container and creates the icon rotations. A click
 * moves the previous selection into menuLast. Tapping the same tag again toggles that item;
 * tapping a different tag closes the previous item and opens the new one. Each MenuItem's isOpen
 * flag records whether its fragment or the search row is showing.
 */
package com.uf1688.mylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.uf1688.mylibrary.R;

import java.util.List;

public class HeadMenuLayout extends LinearLayout {

    LinearLayout mMenuContainer;
    LinearLayout layoutLast;
    LinearLayout layoutCurrent;

    private TextView mTvSum;
    private TextView mTvLabel;
    private ConstraintLayout mLayoutSum;
    private TextView mTvCancel;
    private LinearLayout mLayoutSearch;

    Context context;
    /**
     * Runs every show and hide transaction; it stays null when the one-argument constructor gets a
     * context that is not a FragmentActivity.
     */
    FragmentManager fm;
    List<Fragment> fragmentList;
    private boolean allAnimate;
    /**
     * Both animations are created only in bindContainer. rotate turns an icon 0 to 180 degrees
     * when its item opens, and revertrotate turns it back when the item closes.
     */
    private RotateAnimation rotate;
    private RotateAnimation revertrotate;
    /**
     * The item of the latest click, and the one clicked before it; the click handler compares
     * their tags.
     */
    private MenuItem menuSelected;
    private MenuItem menuLast;
    private List<MenuItem> menuItems;

    /**
     * Takes the support fragment manager from the context when it is a FragmentActivity.
     */
    public HeadMenuLayout(Context context) {
        super(context);
        this.context = context;
        if(context instanceof FragmentActivity){
            fm = ((FragmentActivity) context).getSupportFragmentManager();
        }
        init();
    }

    /**
     * Uses the given manager instead of looking one up from the context.
     */
    public HeadMenuLayout(Context context, FragmentManager fm) {
        super(context);
        this.context = context;
        this.fm = fm;
        init();
    }

    private void init() {
        // Attaching the inflated header to this layout is what lets the findViewById calls below
        // find its views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_headview, this, true);
        mMenuContainer = findViewById(R.id.mMenuHeader);
        mLayoutSearch = findViewById(R.id.ll_search);
        // The search row stays hidden until a search item is tapped.
        mLayoutSearch.setVisibility(View.GONE);
        mTvLabel = findViewById(R.id.mTvLabel);
        mLayoutSum = findViewById(R.id.mSumLayout);
        mTvSum = findViewById(R.id.mtvSum);
        mTvCancel = findViewById(R.id.mTvCancel);
        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText)findViewById(R.id.mEtSearch)).setText("");
                mLayoutSearch.setVisibility(View.GONE);
                menuSelected.isOpen = false;
            }
        });
    }

    public EditText getSearchEt(){
        return findViewById(R.id.mEtSearch);
    }

    public TextView getmTvSum() {
        return mTvSum;
    }

    public TextView getmTvLabel() {
        return mTvLabel;
    }

    public ConstraintLayout getmLayoutSum() {
        return mLayoutSum;
    }

    /**
     * Static, so it uses only the given activity and none of this layout's state.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void decorateMenuItem(List<MenuItem> menuItems){
        this.menuItems = menuItems;
        // Cells are added in list order, and each MenuItem keeps a reference to its own cell for
        // later icon animation.
        for (MenuItem menuItem:menuItems) {
            MenuItemLayout menuItemLayout = new MenuItemLayout(context);
            menuItem.menuItemLayout = menuItemLayout;
            // Weight 1 on every cell makes them share the container's space equally.
            menuItemLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            menuItemLayout.mTvLabel.setText(menuItem.getLable());
            menuItemLayout.icon.setImageResource(menuItem.getImg());
            // indexOf returns the first match, so the cell for the final list entry gets no
            // divider line.
            if (menuItems.indexOf(menuItem) == menuItems.size() - 1) {
                menuItemLayout.line.setVisibility(View.GONE);
            }
            menuItemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tap A, then A again, and menuLast and menuSelected both hold A, so
                    // switchState toggles it. Tap A, then B, and actionToLast closes A before
                    // actionToCurrent opens B. On the very first tap menuLast is null, so only
                    // actionToCurrent runs. Tags are compared with equals, so each item needs a
                    // unique, non-null tag.
                    if(menuSelected != null){
                        menuLast = menuSelected;
                    }
                    menuSelected = menuItem;
                    if(menuLast != null && menuSelected.tag.equals(menuLast.tag)){
                        switchState();
                    }
                    else{

                        if(menuLast != null){
                            actionToLast();
                        }

                        actionToCurrent();
                    }
                }
            });
            mMenuContainer.addView(menuItemLayout);
        }
    }

    /**
     * Does nothing unless the context is a FragmentActivity. The add and hide for each fragment
     * are committed as two transactions in that order, so every fragment starts hidden. Each
     * non-search item needs a non-null fragment.
     */
    public void bindContainer(@IdRes int i){
        if (context instanceof FragmentActivity) {
            for (MenuItem menuItem:menuItems) {
                if(menuItem.isSearch){
                    continue;
                }
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(i, menuItem.getFragment());
                ft.commit();

                FragmentTransaction ft2 = fm.beginTransaction();
                ft2.hide(menuItem.getFragment());
                ft2.commit();
            }

            // Rotates about the icon's centre for 300 ms. fillAfter keeps the icon at its end
            // angle, so the arrow stays flipped while the item is open.
            rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            rotate.setDuration(300);
            rotate.setRepeatCount(0);
            rotate.setFillAfter(true);

            revertrotate = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            revertrotate.setInterpolator(lin);
            revertrotate.setDuration(300);
            revertrotate.setRepeatCount(0);
            revertrotate.setFillAfter(true);
        }
    }

    private void switchState(){

        // A search item can only be opened here, and tapping it again while it is open does
        // nothing; the cancel button is what closes it. Any other item toggles its fragment and
        // its icon rotation.
        if(menuSelected.isSearch){
            if(menuSelected.isOpen){
                return;
            }
            else{
                mLayoutSearch.setVisibility(View.VISIBLE);
                menuSelected.isOpen = true;
            }
        }
        else{
            if (menuSelected.isOpen) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(menuSelected.fragment);
                ft.commit();
                menuSelected.menuItemLayout.icon.startAnimation(revertrotate);
                menuSelected.isOpen = false;
            }
            else {
                FragmentTransaction ft = fm.beginTransaction();
                ft.show(menuSelected.fragment);
                ft.commit();
                menuSelected.menuItemLayout.icon.startAnimation(rotate);
                menuSelected.isOpen = true;
            }
        }
    }

    /**
     * When the user moves away from a search item its row is left as it is; other items are hidden
     * and their icon rotated back, but only if they were open.
     */
    private void actionToLast(){
        if(menuLast.isSearch){
            return;
        }

        if(menuLast.isOpen){
            menuLast.isOpen = false;
            if(context instanceof FragmentActivity){
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(menuLast.fragment);
                ft.commit();
                menuLast.menuItemLayout.icon.startAnimation(revertrotate);
            }
        }
    }

    private void actionToCurrent(){
        // isOpen is set before the checks, so it becomes true even when no fragment can be shown
        // because the context is not a FragmentActivity.
        menuSelected.isOpen = true;
        if(menuSelected.isSearch){
            mLayoutSearch.setVisibility(VISIBLE);
        }
        else {
            if(context instanceof FragmentActivity){
                FragmentTransaction ft = fm.beginTransaction();
                ft.show(menuSelected.fragment);
                ft.commit();
                menuSelected.menuItemLayout.icon.startAnimation(rotate);
            }
        }
    }

    /**
     * One header cell inflated from layout_headcell; its views are public so decorateMenuItem can
     * fill them in.
     */
    class MenuItemLayout extends LinearLayout {
        public TextView mTvLabel;
        public ImageView icon;
        public View line;

        public MenuItemLayout(Context context) {
            super(context);
            LayoutInflater.from(getContext()).inflate(R.layout.layout_headcell, this, true);
            mTvLabel = findViewById(R.id.label);
            icon = findViewById(R.id.img);
            line = findViewById(R.id.line);
        }
    }

    /**
     * A non-static inner class, so callers must create each one through an existing HeadMenuLayout
     * instance, as in layout.new MenuItem(...).
     */
    public class MenuItem{
        /** 菜单项显示的内容 */
        String lable;
        /** 菜单项显示的icon */
        @IdRes
        int img;
        /** 菜单项是否选中的动画 */
        boolean canAnimate;
        /** 菜单项是不是搜索的那个小菜单项，点击后显示出来的是一个EditText */
        boolean isSearch;
        /** 菜单项对应的可显示内容区域 */
        Fragment fragment;
        /** 菜单项的唯一id */
        String tag;
        /** 菜单项中是否有内容正在显示 */
        boolean isOpen = false;
        /** 菜单项对应的布局 */
        MenuItemLayout menuItemLayout;

        /**
         * The tag must be unique and non-null, because the click handler compares tags with
         * equals. The fragment may be null only when isSearch is true.
         */
        public MenuItem(String lable, int img, boolean canAnimate, boolean isSearch, Fragment fragment, String tag) {
            this.lable = lable;
            this.img = img;
            this.canAnimate = canAnimate;
            this.isSearch = isSearch;
            this.fragment = fragment;
            this.tag = tag;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public int getImg() {
            return img;
        }

        public void setCanAnimate(boolean canAnimate) {
            this.canAnimate = canAnimate;
        }

        public boolean isCanAnimate() {
            return canAnimate;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public View getLabelView() {
            // menuItemLayout is assigned only in decorateMenuItem, so this fails if it is called
            // before then.
            return this.menuItemLayout.mTvLabel;
        }

        public MenuItemLayout getMenuItemLayout() {
            return menuItemLayout;
        }
    }
}

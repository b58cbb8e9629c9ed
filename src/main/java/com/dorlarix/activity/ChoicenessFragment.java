/*
 * Builds the recommend-and-choiceness page. onActivityCreated looks up the banner pager, its
 * indicator row, the grid and the two pull-to-refresh views, and attaches listener objects that
 * each receive this fragment. It then shows a progress dialog, starts RecommendLoadTask, and
 * starts ChoicenessLoadTask for page 1; loadNextPage later repeats that task for currentPage.
 * addRecommendViews turns a list of recommend items into three-image rows appended to container.
 * These listeners and tasks are used by simple name without imports, so they share this package
 * and can reach the package-private fields that hold the page state.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlarix.adapter.RecommendPagerAdapter;
import com.dorlarix.bean.ChoiceRecommendItem;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.widgets.AutoScrollViewPager;
import com.dorlarix.widgets.MyGridView;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐和精选的Fragment，这里放了顶部的推荐和下方的精选
 */

public class ChoicenessFragment extends Fragment {
    private View rootView;
	ViewGroup container;
	/**
	 * These lists start as null and become empty lists only in onActivityCreated, so code reaching
	 * them earlier must expect null.
	 */
	List<ChoiceRecommendItem.Data> recommendItems = null;
	List<Choiceness.Data> choicenessList = null;
	List<View> pagerViews = null;
	AutoScrollViewPager pager = null;
	RecommendPagerAdapter pagerAdapter = null;
	LinearLayout indicatorLayout = null;
	/**
	 * Page number sent by loadNextPage; it starts at 1, the same page loadFirstPage requests, and
	 * no method in this class changes it.
	 */
	int currentPage = 1;
	int loadedCount = 0;
	boolean hasMoreData = false;
	int scrollPosition = 0;
	/**
	 * One listener instance is shared by every image request made in addRecommendViews.
	 */
	ImageLoadingListener imageListener = new ImageLoadRecorder();
	ChoiceRecommendItem.Data selectedItem = null;
	List<ChoiceRecommendItem.Data> cachedItems = new ArrayList<ChoiceRecommendItem.Data>();
	ChoiceRecommendItem.Data currentItem = null;
	int itemCount = 0;
	MyGridView myGridView;
	TextView titleText;
	TextView subtitleText;
	com.dorlarix.adapter.ChoiceRecommendAdapter gridAdapter;
	PullToRefreshGridView pullGridView;
	PullToRefreshScrollView pullScrollView;
	private ScrollView scrollView;
	com.dorlarix.adapter.ChoicenessAdapter choicenessAdapter;
	boolean isLoading = false;
	View headerView;
	View emptyView;
	GridView gridView;
	/**
	 * A new dialog is stored here on each loadInitialData call, replacing the previous reference.
	 */
	protected WishProgressDialog progressDialog;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.choiceness_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	// getView() is the view returned by onCreateView, which the lifecycle delivers before this
    	// call, so every lookup below runs against an already inflated layout.
    	rootView = (View) getView().findViewById(R.id.rootLayout);
    	rootView.requestFocus();
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
    	
    	pager = (AutoScrollViewPager) rootView.findViewById(R.id.viewPager);
    	
        // Single taps on the banner go to ChoicenessBannerTouchListener, and page changes go to
        // BannerPageChangeListener, both holding this fragment.
        pager.setOnSingleTouchListener(new ChoicenessBannerTouchListener(this));
        
    	indicatorLayout = (LinearLayout) rootView.findViewById(R.id.indicatorLayout);
    	recommendItems = new ArrayList<ChoiceRecommendItem.Data>();
    	pagerViews = new ArrayList<View>();
    	pager.setOnPageChangeListener(new BannerPageChangeListener(this));
    	
    	
    	// These views are found from the fragment's whole view, not from rootView as the banner
    	// views above are.
    	myGridView = (MyGridView)this.getView().findViewById(R.id.myGridView);
    	titleText = (TextView) this.getView().findViewById(R.id.titleText);
    	subtitleText = (TextView) this.getView().findViewById(R.id.subtitleText);
    	
    	/** 精选滚动内容 **/
    	container = (ViewGroup) getView().findViewById(R.id.container);
    	choicenessList = new ArrayList<Choiceness.Data>();
    	
        emptyView = this.getView().findViewById(R.id.empty);
        pullScrollView = (PullToRefreshScrollView) this.getView().findViewById(R.id.pull_refresh_scrollview);
        // Resets the scroll view's footer and hides its arrow image and every footer view, so
        // pulling shows no loading labels; the grid below does the same to its header.
        pullScrollView.mFooterLayout.reset();
        pullScrollView.mFooterLayout.mHeaderImage.setVisibility(View.INVISIBLE);
        pullScrollView.mFooterLayout.hideAllViews();
        pullScrollView.setOnRefreshListener(new ChoicenessScrollRefreshListener(this));
        // The inner ScrollView wrapped by the pull-to-refresh view, whose pull events go to
        // ChoicenessScrollRefreshListener.
        scrollView = pullScrollView.getRefreshableView();
        
        headerView = this.getView().findViewById(R.id.gridView_header);
        pullGridView = (PullToRefreshGridView) this.getView().findViewById(R.id.pull_refresh_grid);
        pullGridView.mHeaderLayout.reset();
        pullGridView.mHeaderLayout.mHeaderImage.setVisibility(View.INVISIBLE);
        pullGridView.mHeaderLayout.hideAllViews();
        pullGridView.setOnRefreshListener(new ChoicenessGridRefreshListener(this));
        gridView = pullGridView.getRefreshableView();
        // Taps on grid cells go to ChoicenessItemClickListener.
        gridView.setOnItemClickListener(new ChoicenessItemClickListener(this));
        
    	// Both loads are started here one after the other, without waiting for either to finish.
    	loadInitialData();
		loadFirstPage(); 
	}
    
    /**
     * 加载推荐列表
     */
    final void loadInitialData() {
    	// A new dialog is built on every call and made non-cancelable, so the back key cannot
    	// dismiss it once shown.
    	progressDialog = new WishProgressDialog(this.getActivity(),getResources().getString(R.string.wishpromgressbar_msg));
    	progressDialog.setIndeterminate(false);
    	progressDialog.setCancelable(false);
        // A freshly built dialog is never null or already showing, so this check always passes and
        // the dialog appears on each call.
        if (progressDialog != null && !progressDialog.isShowing()) {
        	progressDialog.show();
        }
    	
    	new RecommendLoadTask(this).execute();
    }
    
    /**
     * 按当前页码加载精选
     */
    static void loadNextPage(ChoicenessFragment fragment) {
    	// Reads currentPage at call time, so a caller that has just set it to 3 gets page 3
    	// requested.
    	new ChoicenessLoadTask(fragment).execute(fragment.currentPage);
    }
    
    final void loadFirstPage() {
		// Always requests page 1, whatever currentPage holds.
		new ChoicenessLoadTask(this).execute(1);
	}
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Adds nothing to the base behaviour; all setup waits for onActivityCreated.
		super.onCreate(savedInstanceState);
	}
    
    /**
     * 按样式("0"或"1")为每个推荐项生成三图视图并加入精选容器
     */
    static void addRecommendViews(ChoicenessFragment fragment, List<ChoiceRecommendItem.Data> list) {
    	View view = null;
    	// One options object serves every image in this call. A missing URI or a failed load shows
    	// default_pic, and files are cached on disk. Images are stretched to the view's exact size
    	// and decoded as RGB_565, which uses 2 bytes per pixel against 4 for ARGB_8888. EXIF
    	// orientation is honoured.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
    			.showImageForEmptyUri(R.drawable.default_pic)
    			.showImageOnFail(R.drawable.default_pic)
    			.cacheOnDisk(true)
    			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
    			.bitmapConfig(Bitmap.Config.RGB_565)
    			.considerExifParams(true)
    			.displayer(new SimpleBitmapDisplayer())
    			.build();
    	for (int i = 0; i < list.size(); i++) {
    		ChoiceRecommendItem.Data item = list.get(i);
    		// Style "0" uses activity_zone_12 and style "1" uses activity_zone_21. Each needs at
    		// least three children in getData(), read at indices 0 to 2, and getStyle() must not
    		// be null.
    		if (item.getStyle().equals("0")) {
    			// Inflated with no parent, so the layout root's own layout parameters are dropped,
    			// and addView below applies the container's defaults.
    			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.activity_zone_12, null);
    			TextView itemTitle = (TextView) view.findViewById(R.id.one_two_zone_title);
    			TextView itemSubtitle = (TextView) view.findViewById(R.id.one_two_zone_subtitle);
    			ImageView firstImage = (ImageView) view.findViewById(R.id.first_left);
    			ImageView secondImage = (ImageView) view.findViewById(R.id.second_right);
    			ImageView thirdImage = (ImageView) view.findViewById(R.id.third_right);
    			ChoiceRecommendItem.Data.ChildData first = (ChoiceRecommendItem.Data.ChildData) item.getData().get(0);
    			ChoiceRecommendItem.Data.ChildData second = (ChoiceRecommendItem.Data.ChildData) item.getData().get(1);
    			ChoiceRecommendItem.Data.ChildData third = (ChoiceRecommendItem.Data.ChildData) item.getData().get(2);
    			// Each image gets its own RecommendItemClickListener carrying that child's title
    			// and link.
    			firstImage.setOnClickListener(new RecommendItemClickListener(fragment, first.getTitle(), first.getLink()));
    			secondImage.setOnClickListener(new RecommendItemClickListener(fragment, second.getTitle(), second.getLink()));
    			thirdImage.setOnClickListener(new RecommendItemClickListener(fragment, third.getTitle(), third.getLink()));
    			itemTitle.setText(item.getTilte());
    			itemSubtitle.setText(item.getSubtitle());
    			// Loads run asynchronously through the ImageLoader singleton, and each result is
    			// reported to the fragment's single imageListener.
    			ImageLoader.getInstance().displayImage(first.getImg(), firstImage, options, fragment.imageListener);
    			ImageLoader.getInstance().displayImage(second.getImg(), secondImage, options, fragment.imageListener);
    			ImageLoader.getInstance().displayImage(third.getImg(), thirdImage, options, fragment.imageListener);
    		} else if (item.getStyle().equals("1")) {
    			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.activity_zone_21, null);
    			TextView itemTitle = (TextView) view.findViewById(R.id.two_one_zone_title);
    			TextView itemSubtitle = (TextView) view.findViewById(R.id.two_one_zone_subtitle);
    			ImageView firstImage = (ImageView) view.findViewById(R.id.two_first_zone_first_left);
    			ImageView secondImage = (ImageView) view.findViewById(R.id.two_first_zone_second_left);
    			ImageView thirdImage = (ImageView) view.findViewById(R.id.two_first_zone_third_right);
    			itemTitle.setText(item.getTilte());
    			itemSubtitle.setText(item.getSubtitle());
    			// The same three children as style "0", placed here into two left slots and one
    			// right slot.
    			ChoiceRecommendItem.Data.ChildData first = (ChoiceRecommendItem.Data.ChildData) item.getData().get(0);
    			ChoiceRecommendItem.Data.ChildData second = (ChoiceRecommendItem.Data.ChildData) item.getData().get(1);
    			ChoiceRecommendItem.Data.ChildData third = (ChoiceRecommendItem.Data.ChildData) item.getData().get(2);
    			firstImage.setOnClickListener(new RecommendItemClickListener(fragment, first.getTitle(), first.getLink()));
    			secondImage.setOnClickListener(new RecommendItemClickListener(fragment, second.getTitle(), second.getLink()));
    			thirdImage.setOnClickListener(new RecommendItemClickListener(fragment, third.getTitle(), third.getLink()));
    			ImageLoader.getInstance().displayImage(first.getImg(), firstImage, options, fragment.imageListener);
    			ImageLoader.getInstance().displayImage(second.getImg(), secondImage, options, fragment.imageListener);
    			ImageLoader.getInstance().displayImage(third.getImg(), thirdImage, options, fragment.imageListener);
    		}
    		// Rows are appended after any already in container, in list order; nothing is removed
    		// first, so a second call with the same list appends a second copy of each row.
    		fragment.container.addView(view);
    	}
    }
}

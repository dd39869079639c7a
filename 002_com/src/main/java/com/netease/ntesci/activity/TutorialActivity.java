/*
 * Runs a four-page animated introduction. onCreate inflates each page into pageViews, hands them
 * to the pager together with a PageColorChanger transformer, and starts page 0's animation
 * directly. Each page's AnimatorSet is built the first time that page is shown and stored in
 * pageAnimations at the page's pager position; syncPageAnimations then keeps only the selected
 * page's set running. currentIndex, which only updateIndicator and setupIndicators change, drives
 * both the indicator dots and the touch handling. On the last page, that touch handling turns a
 * leftward swipe into entering the app; clicking that page's label does the same, and clicking a
 * dot jumps to its page.
 */
package com.netease.ntesci.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.ViewPagerAdapter;
import com.netease.ntesci.animation.AlphaAnimBuilder;
import com.netease.ntesci.animation.BounceYBuilder;
import com.netease.ntesci.animation.FadeInBuilder;
import com.netease.ntesci.animation.LeftBeginAnimBuilder;
import com.netease.ntesci.animation.PageColorChanger;
import com.netease.ntesci.animation.Pivot;
import com.netease.ntesci.animation.PositionAnimBuilder;
import com.netease.ntesci.animation.ScaleAnimBuilder;
import com.netease.ntesci.animation.SlideFromLeftBuilder;
import com.netease.ntesci.animation.SlideFromRightBuilder;
import com.netease.ntesci.animation.TranslateYBuilder;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.view.MyViewPager;
import com.netease.ntesci.view.ShowRightImageView;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends Activity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private ImageView backgroundImage;
	private MyViewPager viewPager;
	private View firstPage, secondPage, thirdPage, fourthPage;
	LinearLayout indicatorLayout;
	/**
	 * Set on ACTION_DOWN only while the last page (index 3) is current, and cleared as soon as a
	 * swipe fires, so enterApp runs at most once per gesture.
	 */
	private boolean swipeArmed;
	/**
	 * Pager position that the indicator dots show; dispatchTouchEvent also reads it to decide
	 * whether a swipe may leave the tutorial.
	 */
	private int currentIndex;
	/**
	 * Taken from the first four children of indicatorLayout; the dot of the current page is
	 * disabled and all others are enabled.
	 */
	private ImageView[] indicatorDots;
	/**
	 * Page roots in pager order 0 to 3; the same list is shared with the adapter and the page
	 * transformer.
	 */
	private List<View> pageViews;
	private ViewPagerAdapter pagerAdapter;
	private LinearLayout.LayoutParams pageLayoutParams;
	/**
	 * One set per page, null until that page is first shown; the start methods build each set only
	 * once, so later visits replay the same set.
	 */
	private AnimatorSet[] pageAnimations;
	/**
	 * X coordinate of the last ACTION_DOWN, used as the origin when measuring a swipe.
	 */
	private float touchStartX;
	// -----------------------------------------------------ViewPagerPage1
	private ImageView page1Image1, page1Image2, page1Image3, page1Image4,
			page1Image5, page1Image6, page1Image7, page1Image8, page1Image9,
			page1Image10, page1Image11, page1Image12, page1Image13,
			page1Image14;

	// --------------------------------------------------- ViewPagerPage2
	private ImageView page2Image1, page2Image2, page2Image3, page2Image4,
			page2Image5, page2Image6, page2Image7, page2Image8, page2Image9,
			page2Image10, page2Image11, page2Image12, page2Image13,
			page2Image14, page2Image15, page2Image16;

	// --------------------------------------------------- ViewPagerPage3
	private ImageView page3Image1,page3Image2,page3Image3,page3Image4,page3Image5,page3Image6,
			page3Image7 ,page3Image8,page3Image9,page3Image10,page3Image11;
	private ShowRightImageView page3RightImage1, page3RightImage2;

	// -------------------------------------------------- ViewPagerPage4
	private ImageView page4Image1,page4Image2;
	private TextView page4Label;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch);
		// Order matters: initViews must run first, because bindListeners uses page4Label and
		// setupPager uses indicatorLayout, and both are looked up there.
		initViews();
		bindListeners();
		setupPager();
	}

	private void initViews() {
		// 背景图片
		backgroundImage = (ImageView) findViewById(R.id.first_tutorial_image);
		viewPager = (MyViewPager) findViewById(R.id.first_tutorial_view_pager);
		pageViews = new ArrayList<View>();
		// A single params object filling the parent in both dimensions is set on all four page
		// roots.
		pageLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Four empty slots, one per page, filled later by the start methods.
		pageAnimations = new AnimatorSet[4];
		inflateFirstPage();
		inflateSecondPage();
		inflateThirdPage();
		inflateFourthPage();
		// 四个按钮
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
	}

	/**
	 * Inflates page one without a parent and keeps its fourteen images for
	 * startFirstPageAnimation.
	 */
	private void inflateFirstPage() {
		firstPage = LayoutInflater.from(this).inflate(R.layout.page_one, null);
		firstPage.setLayoutParams(pageLayoutParams);
		page1Image1 = (ImageView) firstPage.findViewById(R.id.page1_title_one);
		page1Image2 = (ImageView) firstPage.findViewById(R.id.page1_title_two);
		page1Image3 = (ImageView) firstPage
				.findViewById(R.id.page1_device_one);
		page1Image4 = (ImageView) firstPage.findViewById(R.id.page1_phone_one);
		page1Image5 = (ImageView) firstPage.findViewById(R.id.page1_arrow);
		page1Image6 = (ImageView) firstPage.findViewById(R.id.page1_device_two);
		page1Image7 = (ImageView) firstPage
				.findViewById(R.id.page1_device_three);
		page1Image8 = (ImageView) firstPage.findViewById(R.id.page1_phone_two);
		page1Image9 = (ImageView) firstPage.findViewById(R.id.page1_phone_three);
		page1Image10 = (ImageView) firstPage.findViewById(R.id.page1_building);
		page1Image11 = (ImageView) firstPage.findViewById(R.id.page1_cloud);
		page1Image12 = (ImageView) firstPage.findViewById(R.id.page1_device_three_wire);
		page1Image13 = (ImageView) firstPage.findViewById(R.id.page1_phone_one_wire);
		page1Image14 = (ImageView) firstPage.findViewById(R.id.page1_phone_three_wire);
	}

	/**
	 * Only builds the set, and only while its slot is empty; syncPageAnimations starts it.
	 * page1Image5 receives scale, position and bounce animations, and page1Image9 and page1Image8
	 * each receive a scale and a bounce.
	 */
	private void startFirstPageAnimation() {
		if (pageAnimations[0] == null) {
			ObjectAnimator leftSlideAnim = new SlideFromLeftBuilder().setTarget(page1Image1)
					.build();
			ObjectAnimator rightSlideAnim = new SlideFromRightBuilder().setTarget(page1Image2)
					.build();
			ObjectAnimator deviceOneAlphaAnim = new FadeInBuilder().setTarget(page1Image3)
					.build();
			ObjectAnimator phoneOneAlphaAnim = new FadeInBuilder().setTarget(page1Image4)
					.build();
			ValueAnimator buildingOneScaleAnim = new ScaleAnimBuilder().setTarget(page1Image10).setPivot(Pivot.RIGHT_BOTTOM).build();
			
			ValueAnimator buildingTwoScaleAnim = new ScaleAnimBuilder().setTarget(page1Image8).build();
			ValueAnimator cloudOneScaleAnim = new ScaleAnimBuilder().setTarget(page1Image11).setPivot(Pivot.LEFT_BOTTOM).build();
			ValueAnimator cloudTwoScaleAnim = new ScaleAnimBuilder().setTarget(page1Image9).build();
			
			ValueAnimator topDeviceScaleAnim = new ScaleAnimBuilder().setTarget(page1Image6).setPivot(Pivot.BOTTOM_CENTER).build();
			// Each device image gets its own offset passed to PositionAnimBuilder: (0, 50) here,
			// (0, 40) and (0, 60) below.
			ValueAnimator topDeviceTranslateYAnim = new PositionAnimBuilder().setTarget(page1Image6).setOffset(0, 50).build();
			
			ValueAnimator bottomDeviceScaleAnim = new ScaleAnimBuilder().setTarget(page1Image7).setPivot(Pivot.BOTTOM_CENTER).build();
			ValueAnimator bottomDeviceTranslateYAnim = new PositionAnimBuilder().setTarget(page1Image7).setOffset(0, 40).build();
			
			ValueAnimator rightDeviceScaleAnim = new ScaleAnimBuilder().setTarget(page1Image5).build();
			ValueAnimator rightDeviceTranslateYAnim = new PositionAnimBuilder().setTarget(page1Image5).setOffset(0, 60).build();
			
			ObjectAnimator wireOneScaleAnim = new BounceYBuilder().setTarget(page1Image12).setAmplitude(2.5f).build();
			ObjectAnimator wireTwoScaleAnim = new BounceYBuilder().setTarget(page1Image13).setAmplitude(2.5f).build();
			ObjectAnimator wireThreeScaleAnim = new BounceYBuilder().setTarget(page1Image14).setAmplitude(2.5f).build();
			
			ObjectAnimator pathOneTangoAnimation = new BounceYBuilder().setTarget(page1Image5).setAmplitude(2.5f).build();
			ObjectAnimator pathTwoTangoAnimation = new BounceYBuilder().setTarget(page1Image9).setAmplitude(2.5f).build();
			ObjectAnimator pathThreeTangoAnimation = new BounceYBuilder().setTarget(page1Image8).setAmplitude(2.5f).build();
			
			pageAnimations[0] = new AnimatorSet();
			pageAnimations[0].playTogether(leftSlideAnim,rightSlideAnim,deviceOneAlphaAnim,phoneOneAlphaAnim,
					buildingOneScaleAnim,cloudOneScaleAnim,cloudTwoScaleAnim,buildingTwoScaleAnim,
					topDeviceScaleAnim,topDeviceTranslateYAnim,bottomDeviceScaleAnim,bottomDeviceTranslateYAnim,
					rightDeviceScaleAnim,rightDeviceTranslateYAnim,
					wireOneScaleAnim,wireTwoScaleAnim,wireThreeScaleAnim);
			// These three bounces are not in the playTogether group; after(deviceOneAlphaAnim)
			// makes each start when page1Image3's fade-in ends.
			pageAnimations[0].play(pathOneTangoAnimation).after(deviceOneAlphaAnim);
			pageAnimations[0].play(pathTwoTangoAnimation).after(deviceOneAlphaAnim);
			pageAnimations[0].play(pathThreeTangoAnimation).after(deviceOneAlphaAnim);
		}
	}
	
	/**
	 * Inflates page two and keeps its sixteen images for startSecondPageAnimation.
	 */
	private void inflateSecondPage() {
		secondPage = LayoutInflater.from(this)
				.inflate(R.layout.page_two, null);
		secondPage.setLayoutParams(pageLayoutParams);
		page2Image1 = (ImageView) secondPage.findViewById(R.id.title_one);
		page2Image2 = (ImageView) secondPage.findViewById(R.id.title_two);
		page2Image3 = (ImageView) secondPage
				.findViewById(R.id.page2_device_one);
		page2Image4 = (ImageView) secondPage.findViewById(R.id.page2_arrow);
		page2Image5 = (ImageView) secondPage.findViewById(R.id.page2_device_two);
		page2Image6 = (ImageView) secondPage.findViewById(R.id.page2_notice);
		page2Image7 = (ImageView) secondPage.findViewById(R.id.page2_waring);
		page2Image8 = (ImageView) secondPage
				.findViewById(R.id.page2_picturer_three);
		page2Image9 = (ImageView) secondPage
				.findViewById(R.id.page2_picturer_two);
		page2Image10 = (ImageView) secondPage
				.findViewById(R.id.page2_device_two_wire);
		page2Image11 = (ImageView) secondPage
				.findViewById(R.id.page2_device_three_wire);
		page2Image12 = (ImageView) secondPage
				.findViewById(R.id.page2_device_six_wire);
		page2Image13 = (ImageView) secondPage
				.findViewById(R.id.page2_picturer_one_wire);
		page2Image14 = (ImageView) secondPage
				.findViewById(R.id.page2_picturer_two_wire);
		page2Image15 = (ImageView) secondPage
				.findViewById(R.id.page2_notice_one_wire);
		page2Image16 = (ImageView) secondPage.findViewById(R.id.page2_waring_wire);
	}
	
	/**
	 * Follows the same pattern as page one. page2Image6 to page2Image9 each move with an end
	 * offset of 15 in the main group, then bounce once page2Image6's move ends.
	 */
	private void startSecondPageAnimation() {
		if (pageAnimations[1] == null) {
			ObjectAnimator rightSlideOneAnim = new SlideFromRightBuilder().setTarget(page2Image2)
					.build();
			ObjectAnimator leftSlideTwoAnim = new SlideFromLeftBuilder().setTarget(page2Image1)
					.build();
			ObjectAnimator alphaOneAnim = new FadeInBuilder().setTarget(page2Image3)
					.build();
			ObjectAnimator alphaSixAnim = new FadeInBuilder().setTarget(page2Image4)
					.build();
			
			ValueAnimator scaleFiveAnimation = new ScaleAnimBuilder().setTarget(page2Image5).build();
			ObjectAnimator translateYSevenAnimation = new TranslateYBuilder().setTarget(page2Image6).setEndOffset(15).build();
			ObjectAnimator translateYEightAnimation = new TranslateYBuilder().setTarget(page2Image7).setEndOffset(15).build();
			ObjectAnimator translateYNineAnimation = new TranslateYBuilder().setTarget(page2Image8).setEndOffset(15).build();
			ObjectAnimator translateYTenAnimation = new TranslateYBuilder().setTarget(page2Image9).setEndOffset(15).build();
			
			
			ObjectAnimator wireTenBounceAnim = new BounceYBuilder().setTarget(page2Image10).setAmplitude(2.5f).build();
			ObjectAnimator wireElevenBounceAnim = new BounceYBuilder().setTarget(page2Image11).setAmplitude(2.5f).build();
			ObjectAnimator wireSixBounceAnim = new BounceYBuilder().setTarget(page2Image12).setAmplitude(2.5f).build();
			
			// Only this wire bounce is given a start delay (500); the other wires start with the
			// group.
			ObjectAnimator wireFiveBounceAnim = new BounceYBuilder().setTarget(page2Image13).setAmplitude(2.5f).setStartDelay(500).build();
			ObjectAnimator wireFourBounceAnim = new BounceYBuilder().setTarget(page2Image14).setAmplitude(2.5f).build();
			ObjectAnimator wireThreeBounceAnim = new BounceYBuilder().setTarget(page2Image15).setAmplitude(2.5f).build();
			ObjectAnimator wireSevenBounceAnim = new BounceYBuilder().setTarget(page2Image16).setAmplitude(2.5f).build();
			
			ObjectAnimator pathSixTangoAnimation = new BounceYBuilder().setTarget(page2Image6).build();
			ObjectAnimator pathSevenTangoAnimation = new BounceYBuilder().setTarget(page2Image7).build();
			ObjectAnimator pathEightTangoAnimation = new BounceYBuilder().setTarget(page2Image8).build();
			ObjectAnimator pathNineTangoAnimation = new BounceYBuilder().setTarget(page2Image9).build();
			
			pageAnimations[1] = new AnimatorSet();
			pageAnimations[1].playTogether(rightSlideOneAnim,leftSlideTwoAnim,alphaOneAnim,alphaSixAnim,
					scaleFiveAnimation,translateYSevenAnimation,translateYEightAnimation,translateYNineAnimation,translateYTenAnimation,
					wireTenBounceAnim,wireElevenBounceAnim,wireSixBounceAnim,wireFiveBounceAnim,
					wireFourBounceAnim,wireThreeBounceAnim,wireSevenBounceAnim);
			// All four bounces are tied to the end of translateYSevenAnimation alone, not to each
			// image's own move.
			pageAnimations[1].play(pathSixTangoAnimation).after(translateYSevenAnimation);
			pageAnimations[1].play(pathSevenTangoAnimation).after(translateYSevenAnimation);
			pageAnimations[1].play(pathEightTangoAnimation).after(translateYSevenAnimation);
			pageAnimations[1].play(pathNineTangoAnimation).after(translateYSevenAnimation);
		}
	}
	
	/**
	 * Inflates page three. page3_phone_one and page3_sweep_one are ShowRightImageView instances,
	 * and both are also handed to the PageColorChanger in setupPager.
	 */
	private void inflateThirdPage() {
		thirdPage = LayoutInflater.from(this)
				.inflate(R.layout.page_three, null);
		thirdPage.setLayoutParams(pageLayoutParams);
		page3Image1 = (ImageView) thirdPage.findViewById(R.id.page3_title_one);
		page3Image2 = (ImageView) thirdPage.findViewById(R.id.page3_title_two);
		page3Image3 = (ImageView) thirdPage.findViewById(R.id.page3_arrow);
		page3Image4 = (ImageView) thirdPage.findViewById(R.id.page3_device_one);
		page3RightImage1 = (ShowRightImageView) thirdPage.findViewById(R.id.page3_phone_one);
		page3RightImage2 = (ShowRightImageView) thirdPage.findViewById(R.id.page3_sweep_one);
		page3Image5 = (ImageView) thirdPage.findViewById(R.id.page3_sweep_two);
		page3Image6 = (ImageView) thirdPage.findViewById(R.id.page3_sweep_three);
		page3Image7 = (ImageView) thirdPage.findViewById(R.id.page3_phone_two);
		page3Image8 = (ImageView) thirdPage.findViewById(R.id.page3_device_two);
		page3Image9 = (ImageView) thirdPage.findViewById(R.id.page3_computer);
		page3Image10 = (ImageView) thirdPage.findViewById(R.id.page3_device_three);
		page3Image11 = (ImageView) thirdPage.findViewById(R.id.page3_phone_three);
	}
	
	/**
	 * Every animation sits in one playTogether group with no chaining, so timing differences come
	 * only from the builder settings, such as the 900 start delays.
	 */
	private void startThirdPageAnimation() {
		if (pageAnimations[2] == null) {
			ObjectAnimator leftSlideOneAnim = new SlideFromLeftBuilder().setTarget(page3Image1)
					.build();
			ObjectAnimator rightSlideOneAnim = new SlideFromRightBuilder().setTarget(page3Image2)
					.build();
			ObjectAnimator alphaFourAnim = new FadeInBuilder().setTarget(page3Image4)
					.build();
			ObjectAnimator alphaThreeAnim = new FadeInBuilder().setTarget(page3Image3)
					.build();
			
			ObjectAnimator leftSlideSevenAnim = new SlideFromLeftBuilder().setTarget(page3Image7)
					.build();
			ObjectAnimator leftSlideEightAnim = new SlideFromLeftBuilder().setTarget(page3Image8)
					.build();
			ObjectAnimator leftSlideNineAnim = new SlideFromLeftBuilder().setTarget(page3Image9)
					.build();
			ObjectAnimator leftSlideTenAnim = new SlideFromLeftBuilder().setTarget(page3Image10)
					.build();
			ObjectAnimator leftSlideElevenAnim = new SlideFromLeftBuilder().setTarget(page3Image11)
					.build();
			
			
			ObjectAnimator beginAnimationOne = new LeftBeginAnimBuilder().setTarget(page3RightImage2).build();
			ObjectAnimator beginAnimationTwo = new LeftBeginAnimBuilder().setTarget(page3RightImage1).build();
			
			// Five alpha frames for page3Image6, non-zero only at the middle frame. page3Image5
			// uses 0, 1, 1, 1, 0 instead, so it holds 1 across the middle three frames. Both
			// builders are given repeat count -1.
			float[] frames = {0f,0f,1f,0f,0f};
			
			ObjectAnimator alphaTen = new AlphaAnimBuilder().setTarget(page3Image5).setRepeatCount(-1).build(new float[]{0.f,1.f,1.f,1f,0f});
			ObjectAnimator alphaNine = new AlphaAnimBuilder().setTarget(page3Image6).setRepeatCount(-1).build(frames);
			
			
			// The four images that slide in from the left also bounce, all with the same start
			// delay of 900.
			ObjectAnimator scaleSixAnimation = new BounceYBuilder().setTarget(page3Image8).setAmplitude(2.5f).setStartDelay(900).build();
			ObjectAnimator scaleFiveAnimation = new BounceYBuilder().setTarget(page3Image9).setAmplitude(2.5f).setStartDelay(900).build();
			ObjectAnimator scaleFourAnimation = new BounceYBuilder().setTarget(page3Image10).setAmplitude(2.5f).setStartDelay(900).build();
			ObjectAnimator scaleThreeAnimation = new BounceYBuilder().setTarget(page3Image11).setAmplitude(2.5f).setStartDelay(900).build();
			
			
			
			
			
			
			pageAnimations[2] = new AnimatorSet();
			pageAnimations[2].playTogether(leftSlideOneAnim,rightSlideOneAnim,alphaThreeAnim,alphaFourAnim,
					leftSlideSevenAnim,leftSlideEightAnim,leftSlideNineAnim,leftSlideTenAnim,leftSlideElevenAnim,
					beginAnimationOne,beginAnimationTwo,alphaTen,alphaNine,
					scaleSixAnimation,scaleFiveAnimation,scaleFourAnimation,scaleThreeAnimation);
		}
	}
	
	/**
	 * Inflates page four: a title image, a computer image, and the label that bindListeners makes
	 * clickable.
	 */
	private void inflateFourthPage() {
		fourthPage = LayoutInflater.from(this).inflate(R.layout.page_four,
				null);
		fourthPage.setLayoutParams(pageLayoutParams);
		page4Image1 =(ImageView) fourthPage.findViewById(R.id.page4_title);
		page4Image2 = (ImageView) fourthPage.findViewById(R.id.page4_computer);
		page4Label = (TextView) fourthPage.findViewById(R.id.page4_device);
	}
	
	private void startFourthPageAnimation(){
		if(pageAnimations[3] == null){
			ObjectAnimator alphaOneAnim = new FadeInBuilder().setTarget(page4Image1).build();
			// The image scales from 0 to 1.2 over 800, then scaleTwoOffAnim, chained after it,
			// scales from 1.2 back to 1 over 200. It overshoots and settles, 1000 in total.
			ValueAnimator scaleTwoAnim = new ScaleAnimBuilder().setTarget(page4Image2).setScale(0f, 1.2f).setDuration(800).build();
			ValueAnimator scaleTwoOffAnim = new ScaleAnimBuilder().setTarget(page4Image2).setScale(1.2f, 1.f).setDuration(200).build();
			ObjectAnimator alphaThreeAnim = new FadeInBuilder().setTarget(page4Label).build();
			
			pageAnimations[3] = new AnimatorSet();
			pageAnimations[3].playTogether(alphaOneAnim,scaleTwoAnim,alphaThreeAnim);
			pageAnimations[3].play(scaleTwoOffAnim).after(scaleTwoAnim);
		}
	}
	
	private void bindListeners() {
		this.viewPager.setOnPageChangeListener(this);
		// page4Label is the view that onClick matches as R.id.page4_device to enter the app.
		this.page4Label.setOnClickListener(this);
	}

	private void setupPager() {
		// Dots are set up before the adapter is attached, so currentIndex is 0 before any page
		// callback can reach updateIndicator.
		setupIndicators();
		this.pageViews.add(this.firstPage);
		this.pageViews.add(this.secondPage);
		this.pageViews.add(this.thirdPage);
		this.pageViews.add(this.fourthPage);
		this.firstPage.setVisibility(View.INVISIBLE);
		this.pagerAdapter = new ViewPagerAdapter(this.pageViews);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setOnPageChangeListener(this);
		// Passing true asks the pager to draw pages from last to first. The transformer receives
		// every page view, the background image and both ShowRightImageViews of page three.
		this.viewPager.setPageTransformer(true, new PageColorChanger(this.pageViews,
				this.backgroundImage,this.page3RightImage2,this.page3RightImage1));
		this.viewPager.setCurrentItem(0);
		this.firstPage.setVisibility(View.VISIBLE);
		// Page one's animation is started here rather than waiting for an onPageSelected callback.
		playPageAnimation(0);
	}

	/**
	 * Requires indicatorLayout's first four children to be ImageViews. Each dot's tag holds its
	 * Integer index, which onClick reads back to choose a page.
	 */
	private void setupIndicators() {
		// Index Only On Four Page
		this.indicatorDots = new ImageView[4];
		for (int i = 0; i < 4; i++) {
			this.indicatorDots[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicatorDots[i].setEnabled(true);
			indicatorDots[i].setOnClickListener(this);
			indicatorDots[i].setTag(Integer.valueOf(i));
		}
		this.currentIndex = 0;
		this.indicatorDots[this.currentIndex].setEnabled(false);
	}

	/**
	 * Out-of-range indexes are ignored; for example, 4 or -1 leaves the pager where it is.
	 */
	private void goToPage(int paramInt) {
		if ((paramInt >= 0) && (paramInt < 4))
			this.viewPager.setCurrentItem(paramInt);
	}

	/**
	 * Example: going from 0 to 2 disables dot 2, re-enables dot 0 and sets currentIndex to 2;
	 * choosing 3 also hides the whole dot row. A repeated index changes nothing.
	 */
	private void updateIndicator(int paramInt) {
		if ((paramInt >= 0) && (paramInt <= 3) && (this.currentIndex != paramInt)) {
			this.indicatorDots[paramInt].setEnabled(false);
			this.indicatorDots[this.currentIndex].setEnabled(true);
			this.currentIndex = paramInt;
			this.indicatorLayout.setVisibility(paramInt == 3 ? View.GONE
					: View.VISIBLE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int viewState) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		updateIndicator(position);
		// Only the selected page stays visible; every other page root is made INVISIBLE.
		for (int i = 0; i < this.pageViews.size(); i++) {
			this.pageViews.get(i).setVisibility(
					i == position ? View.VISIBLE : View.INVISIBLE);
		}
		playPageAnimation(position);
	}

	final void playPageAnimation(final int index) {
		// A width of 0 means the page has not been laid out yet. No animation is built then;
		// instead a TutorialPageRunnable carrying this activity and the index is posted on that
		// page 100 later. The index must be 0 to 3, or pageViews.get throws.
		if (this.pageViews.get(index).getWidth() == 0) {
			pageViews.get(index).postDelayed(
					new TutorialPageRunnable(this, index), 100);
		} else {
			switch (index) {
			case 0:
				startFirstPageAnimation();
				break;
			case 1:
				startSecondPageAnimation();
				break;
			case 2:
				startThirdPageAnimation();
				break;
			case 3:
				startFourthPageAnimation();
				break;
			}
			// Runs after the switch, so the selected slot is already filled when
			// syncPageAnimations starts it.
			syncPageAnimations(index);
		}
	}

	/**
	 * Starts the selected page's set unless it is already running, and ends any other running set.
	 * Calling end() jumps that set's animations to their final values. Unbuilt slots are skipped
	 * by the null check; the selected slot needs no check because playPageAnimation has just built
	 * it.
	 */
	private void syncPageAnimations(int index) {
		for (int i = 0; i < this.pageAnimations.length; i++) {
			if (i == index) {
				if (!this.pageAnimations[i].isRunning()) {
					this.pageAnimations[i].start();
				}
			} else if (this.pageAnimations[i] != null
					&& this.pageAnimations[i].isRunning()) {
				this.pageAnimations[i].end();
			}
		}
	}

	/**
	 * Sees every touch before the pager does and always returns the result of super, so paging
	 * keeps working during a swipe-to-enter.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			swipeArmed = false;
			touchStartX = ev.getX();
			if (currentIndex == 3) {
				swipeArmed = true;
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && swipeArmed) {
			// A negative distance means the finger moved left. Example: if dpToPx returns 24, a
			// down at 500 then a move to 470 gives -30 < -24 and enters the app; a move to 480
			// gives -20 and does nothing.
			float distance = ev.getX() - touchStartX;
			if (distance < -StringUtils.dpToPx(this, 12)) {
				swipeArmed = false;
				enterApp();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Opens the home screen, then records through AppPreferences that installation is done; the
	 * activity does not finish itself here.
	 */
	private void enterApp() {
		IntentNavigator.openHome(this);
		AppPreferences.getInstance2().markInstallDone();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.page4_device:
			enterApp();
			break;
		default:
			// Any clicked view other than page4_device is treated as an indicator dot, whose tag
			// from setupIndicators gives the page.
			int index = (Integer) view.getTag();
			goToPage(index);
			// If the pager has already reported onPageSelected for this index, this call does
			// nothing, because currentIndex already equals index.
			updateIndicator(index);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every page's set that is still running is ended here, including page three's
		// repeating ones.
		for (int i = 0; i < pageAnimations.length; i++) {
			if (pageAnimations[i] != null && pageAnimations[i].isRunning()) {
				pageAnimations[i].end();
			}
		}
	}
}

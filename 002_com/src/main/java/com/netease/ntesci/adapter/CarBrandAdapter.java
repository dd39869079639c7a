/*
 * Drives a sticky-header list for choosing a car brand: list position 0 is a header grid of ten
 * hot brands, and each later position p shows entry p-1 of the inherited sections list.
 * rebuildSections must run after the sections are in place and before the list asks for headers or
 * section indexes, because it creates the inflater and computes where each section starts and its
 * title. A tap on a brand row goes through onClick, and a tap on a hot-brand card goes through
 * CarBrandClickListener to openHotBrand; both open the car-line screen for that brand. The Context
 * given must be an Activity, because both paths cast it to one.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.model.CarBrand;
import com.netease.ntesci.model.CarBrandSelectSortModel;
import com.netease.ntesci.model.SortModel;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.view.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends SortModelAdapter implements
		View.OnClickListener, SectionIndexer, StickyListHeadersAdapter {

	/**
	 * List position where each section starts, hot header first at 0; filled by rebuildSections.
	 */
	private int[] sectionPositions;
	/**
	 * Title of each section, index-aligned with sectionPositions.
	 */
	private String[] sectionTitles;
	/**
	 * Created in rebuildSections and used by getHeaderView, which therefore needs that call first.
	 */
	private LayoutInflater inflater;

	private final Context context3;

	/**
	 * Brands for the header grid, set by setHotBrands; only the first ten entries are shown.
	 */
	private List<CarBrand> hotBrands;

	/**
	 * Holder of the most recently built hot header; replaced each time position 0 is rendered.
	 */
	private HotBrandsViewHolder hotBrandsHolder;

	public CarBrandAdapter(Context context, List<? extends SortModel> list) {
		super(context, list);
		this.context3 = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (position > 0) {
			// Shifts to a sections index, so list position 1 reads sections entry 0.
			position = position - 1;
			CarBrandSelectSortModel model = (CarBrandSelectSortModel) sections
					.get(position);

			CarBrandItemViewHolder holder;

			if (convertView == null) {
				holder = new CarBrandItemViewHolder(this);
				convertView = LayoutInflater.from(context3).inflate(
						R.layout.select_car_brand_list_item, null);
				holder.itemContainer = (RelativeLayout) convertView
						.findViewById(R.id.select_car_brand_list_item_container);
				holder.brandName = (TextView) convertView
						.findViewById(R.id.select_car_brand_list_item_name);
				holder.brandImage = (ImageView) convertView
						.findViewById(R.id.select_car_brand_list_item_image);
				holder.initialText = (TextView) convertView
						.findViewById(R.id.select_car_brand_initial);

				convertView.setTag(holder);

			} else {
				holder = (CarBrandItemViewHolder) convertView.getTag();
				// A recycled view may be the hot header, which never gets a tag, so a null holder
				// means a fresh brand row is inflated rather than reusing that view.
				if (holder != null) {
					// Puts the placeholder logo back before the new image loads, so a reused row
					// does not keep showing the previous brand's logo.
					holder.brandImage.setImageResource(R.drawable.brandlogo);
				} else {
					holder = new CarBrandItemViewHolder(this);
					convertView = LayoutInflater.from(context3).inflate(
							R.layout.select_car_brand_list_item, null);
					holder.itemContainer = (RelativeLayout) convertView
							.findViewById(R.id.select_car_brand_list_item_container);
					holder.brandName = (TextView) convertView
							.findViewById(R.id.select_car_brand_list_item_name);
					holder.brandImage = (ImageView) convertView
							.findViewById(R.id.select_car_brand_list_item_image);
					holder.initialText = (TextView) convertView
							.findViewById(R.id.select_car_brand_initial);
					convertView.setTag(holder);
				}

			}

			// The in-row initial is always hidden; section names are shown by the sticky header
			// views.
			holder.initialText.setVisibility(View.GONE);

			// The adapter itself handles the tap; onClick finds the row through the container's
			// parent tag.
			holder.itemContainer.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(model.getPicUrl(), holder.brandImage,
					AppConstants.displayOptions);
			holder.brandName.setText(sections.get(position).getName());

			// Stores the already shifted sections index, so onClick can look up the tapped brand
			// directly.
			holder.position = position;

		} else {

			// Position 0 ignores convertView and always inflates and binds a new hot header.
			hotBrandsHolder = new HotBrandsViewHolder(this);
			convertView = LayoutInflater.from(context3).inflate(
					R.layout.hot_car_list_header, null);

			// 热门品牌
			initHotHeader(convertView);
		}

		return convertView;
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// v is the row's container, whose parent is the row view carrying the
		// CarBrandItemViewHolder tag set in getView.
		CarBrandItemViewHolder holder = (CarBrandItemViewHolder) ((View) v
				.getParent()).getTag();
		CarBrandSelectSortModel sortModel = (CarBrandSelectSortModel) sections
				.get(holder.position);
		String brandId = sortModel.getBrandId();

		String brandName = sections.get(holder.position).getName();

		String brandImgUrl = ((CarBrandSelectSortModel) sections
				.get(holder.position)).getPicUrl();

		// Throws ClassCastException unless the adapter was created with an Activity context.
		Activity activity = (Activity) context3;
		IntentNavigator.openCarLineSelect(activity, brandId, brandName,
				brandImgUrl);
	}

	/**
	 * 热门汽车品牌
	 * 
	 * @param localHot
	 */
	private void bindHotBrandViews(View localHot) {
		// Fills hotBrandsHolder with the header's ten images, names and cards; this must come
		// before bindHotBrands and bindHotBrandClickListeners, which use these fields.
		hotBrandsHolder.brandImage1 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item1_image);
		hotBrandsHolder.brandImage2 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item2_image);
		hotBrandsHolder.brandImage3 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item3_image);
		hotBrandsHolder.brandImage4 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item4_image);
		hotBrandsHolder.brandImage5 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item5_image);
		hotBrandsHolder.brandImage6 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item6_image);
		hotBrandsHolder.brandImage7 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item7_image);
		hotBrandsHolder.brandImage8 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item8_image);
		hotBrandsHolder.brandImage9 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item9_image);
		hotBrandsHolder.brandImage10 = (ImageView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item10_image);

		hotBrandsHolder.brandName1 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item1_text);
		hotBrandsHolder.brandName2 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item2_text);
		hotBrandsHolder.brandName3 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item3_text);
		hotBrandsHolder.brandName4 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item4_text);
		hotBrandsHolder.brandName5 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item5_text);
		hotBrandsHolder.brandName6 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item6_text);
		hotBrandsHolder.brandName7 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item7_text);
		hotBrandsHolder.brandName8 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item8_text);
		hotBrandsHolder.brandName9 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item9_text);
		hotBrandsHolder.brandName10 = (TextView) localHot
				.findViewById(R.id.select_car_brand_hot_list_item10_text);

		hotBrandsHolder.brandCard1 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item1_card);
		hotBrandsHolder.brandCard2 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item2_card);
		hotBrandsHolder.brandCard3 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item3_card);
		hotBrandsHolder.brandCard4 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item4_card);
		hotBrandsHolder.brandCard5 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item5_card);
		hotBrandsHolder.brandCard6 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item6_card);
		hotBrandsHolder.brandCard7 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item7_card);
		hotBrandsHolder.brandCard8 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item8_card);
		hotBrandsHolder.brandCard9 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item9_card);
		hotBrandsHolder.brandCard10 = (LinearLayout) localHot
				.findViewById(R.id.select_car_brand_hot_list_item10_card);
	}

	private void bindHotBrandClickListeners(HotBrandsViewHolder holder) {
		// One listener serves all ten cards and tells them apart by view ID.
		CarBrandClickListener listener = new CarBrandClickListener(this);
		hotBrandsHolder.brandCard1.setOnClickListener(listener);
		hotBrandsHolder.brandCard2.setOnClickListener(listener);
		hotBrandsHolder.brandCard3.setOnClickListener(listener);
		hotBrandsHolder.brandCard4.setOnClickListener(listener);
		hotBrandsHolder.brandCard5.setOnClickListener(listener);
		hotBrandsHolder.brandCard6.setOnClickListener(listener);
		hotBrandsHolder.brandCard7.setOnClickListener(listener);
		hotBrandsHolder.brandCard8.setOnClickListener(listener);
		hotBrandsHolder.brandCard9.setOnClickListener(listener);
		hotBrandsHolder.brandCard10.setOnClickListener(listener);
	}

	private void bindHotBrands(List<CarBrand> hotBrands) {

		// Binds nothing unless at least ten brands are present: with nine the cards stay as
		// inflated, and entries past the tenth are ignored.
		if (hotBrands == null || hotBrands.size() <= 9) {
			return;
		} else {
			ImageLoader.getInstance().displayImage(hotBrands.get(0).getPicUrl(),
					hotBrandsHolder.brandImage1, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(1).getPicUrl(),
					hotBrandsHolder.brandImage2, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(2).getPicUrl(),
					hotBrandsHolder.brandImage3, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(3).getPicUrl(),
					hotBrandsHolder.brandImage4, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(4).getPicUrl(),
					hotBrandsHolder.brandImage5, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(5).getPicUrl(),
					hotBrandsHolder.brandImage6, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(6).getPicUrl(),
					hotBrandsHolder.brandImage7, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(7).getPicUrl(),
					hotBrandsHolder.brandImage8, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(8).getPicUrl(),
					hotBrandsHolder.brandImage9, AppConstants.displayOptions);
			ImageLoader.getInstance().displayImage(hotBrands.get(9).getPicUrl(),
					hotBrandsHolder.brandImage10, AppConstants.displayOptions);

			hotBrandsHolder.brandName1.setText(hotBrands.get(0).getName());
			hotBrandsHolder.brandName2.setText(hotBrands.get(1).getName());
			hotBrandsHolder.brandName3.setText(hotBrands.get(2).getName());
			hotBrandsHolder.brandName4.setText(hotBrands.get(3).getName());
			hotBrandsHolder.brandName5.setText(hotBrands.get(4).getName());
			hotBrandsHolder.brandName6.setText(hotBrands.get(5).getName());
			hotBrandsHolder.brandName7.setText(hotBrands.get(6).getName());
			hotBrandsHolder.brandName8.setText(hotBrands.get(7).getName());
			hotBrandsHolder.brandName9.setText(hotBrands.get(8).getName());
			hotBrandsHolder.brandName10.setText(hotBrands.get(9).getName());
		}
	}

	private void initHotHeader(View localHot) {
		// Order matters: views are looked up first, then filled from hotBrands, then given click
		// listeners.
		bindHotBrandViews(localHot);

		bindHotBrands(hotBrands);

		bindHotBrandClickListeners(hotBrandsHolder);
	}

	public void setHotBrands(List<CarBrand> hotBrands) {
		// The list is only stored; it takes effect the next time the hot header is built at
		// position 0.
		this.hotBrands = hotBrands;
	}

	final void openHotBrand(int index) {
		// Does nothing when no hot brands were set; the index comes from CarBrandClickListener as
		// 0 to 9 and must lie within the list.
		if (hotBrands != null) {
			CarBrand brand = hotBrands.get(index);
			String brandId = brand.getBrandId();
			String brandName = brand.getName();
			String brandImgUrl = brand.getPicUrl();
			Activity activity = (Activity) context3;
			IntentNavigator.openCarLineSelect(activity, brandId, brandName,
					brandImgUrl);
		}
	}

	private int[] computeSectionPositions() {
		// Starting from the hot title counts the first brand row as a new section unless its name
		// equals that title.
		String last = "热门品牌";
		ArrayList<Integer> positions = new ArrayList<Integer>();
		// Position 0 is the hot header's section.
		positions.add(0);
		// list position i shows sections[i-1]
		for (int i = 1; i < sections.size() + 1; i++) {
			if (!sections.get(i - 1).getSectionName().equals((last))) {
				last = sections.get(i - 1).getSectionName();
				// A new section starts wherever the name differs from the row before it, so names
				// A, A, B, C, C give positions {0, 1, 3, 4}; rows of one section must be adjacent,
				// since a name that comes back later starts another section.
				positions.add(i);
			}
		}
		int[] p = new int[positions.size()];
		for (int i = 0; i < positions.size(); i++) {
			p[i] = positions.get(i);
		}
		return p;
	}

	private String[] computeSectionTitles() {
		// One slot per section start position.
		String[] b = new String[sectionPositions.length];
		String hot = "热门品牌";
		b[0] = hot;
		for (int i = 1; i < sectionPositions.length; i++) {
			// Each title is the name in the first row of its section, shifted back by one; for
			// positions {0, 1, 3, 4} it reads sections entries 0, 2 and 3.
			b[i] = sections.get(sectionPositions[i] - 1).getSectionName();
		}
		return b;
	}

	@Override
	public Object[] getSections() {
		return sectionTitles;
	}

	@Override
	public int getPositionForSection(int section) {
		// Out-of-range section indexes are clamped to the first or last section instead of
		// failing.
		if (sectionPositions.length == 0) {
			return 0;
		}
		if (section >= sectionPositions.length) {
			section = sectionPositions.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionPositions[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		for (int i = 0; i < sectionPositions.length; i++) {
			// Returns the section before the first whose start is beyond the position; for
			// positions {0,1,5}, position 3 gives 1.
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		// Positions at or beyond the last section start belong to the last section; a negative
		// position returns -1 on the loop's first pass.
		return sectionPositions.length - 1;
	}

	@Override
	public long getHeaderId(int position) {
		// The hot header alone gets ID 0, and brand rows get their section index plus one, so a
		// section with index 0 stays apart from it.
		return position > 0 ? (sections.get(position - 1).getSectionIndex() + 1)
				: 0;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		SectionHeaderViewHolder holder;
		if (convertView == null) {
			holder = new SectionHeaderViewHolder(this);
			// Inflating against parent without attaching gives the header the parent's layout
			// params.
			convertView = inflater.inflate(R.layout.sticky_section_header,
					parent, false);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.sticky_section_header_sectionTitle);

			convertView.setTag(holder);

		} else {
			holder = (SectionHeaderViewHolder) convertView.getTag();
		}

		// Position 0 shows the hot title; any other position takes the name of its sections entry.
		String section = "热门品牌";
		if (position > 0) {
			section = sections.get(position - 1).getSectionName();
		}
		holder.titleText.setText(section);
		// Asks for a new layout, because the title's length can change when a header view is
		// reused.
		holder.titleText.requestLayout();
		return convertView;
	}

	/**
	 * Call after the sections change; computeSectionTitles reads sectionPositions, so these two
	 * lines must stay in this order.
	 */
	public void rebuildSections() {
		inflater = LayoutInflater.from(context3);
		sectionPositions = computeSectionPositions();
		sectionTitles = computeSectionTitles();
	}
}

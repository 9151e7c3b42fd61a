/*
 * Supplies a ViewPager2 with one ProductListV2Fragment per category string, with page i getting
 * category i. The first argument to newInstance is always "0". A null category list gives zero
 * pages.
 */
package com.soldatix.affandi.component.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.soldatix.affandi.application.product.ProductListV2Fragment;

import java.util.ArrayList;

public class ProductPagerV2Adapter extends FragmentStateAdapter {
    private final String CLASS_TAG = "[ProductPagerV2Adapter] ";
    private ArrayList<String> mCategoryList = new ArrayList<>();

    public ProductPagerV2Adapter(@NonNull FragmentActivity fragmentActivity, ArrayList<String> categoryList) {
        super(fragmentActivity);
        mCategoryList = categoryList;
    }

    @NonNull
    @Override public Fragment createFragment(int position) {
        // This fallback only matters if a page is requested while the list is null, because
        // getItemCount reports zero pages in that case.
        if (mCategoryList == null) {
            return ProductListV2Fragment.newInstance("0", "0");
        }
        else {
            return ProductListV2Fragment.newInstance("0", mCategoryList.get(position));
        }
    }

    @Override public int getItemCount() {
        return (mCategoryList == null) ? 0 : mCategoryList.size();
    }
}

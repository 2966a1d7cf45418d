/*
 * Supplies ViewPager pages for the onboarding screens, one page per OnboardingScreenItem in the
 * given list. instantiateItem inflates a page, fills its title, description and image from the
 * item at that position, adds the page to the container and returns the view itself as the page
 * key. isViewFromObject therefore compares by identity, and destroyItem removes that same view.
 */
package com.telvavex.softstarters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.OnboardingScreenItem;

import java.util.List;

/*
    Adapter for populating Onboarding Screens with the images, titles and descriptions of the given list.
 */

public class OnboardingViewPagerAdapter extends PagerAdapter {

    Context mContext;
    List<OnboardingScreenItem> mListScreen;

    public OnboardingViewPagerAdapter(Context mContext, List<OnboardingScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null root, the layout's own root layout parameters are not applied; the container
        // gives the view default ones when it is added.
        View layoutScreen = inflater.inflate(R.layout.onboarding_screen, null);

        TextView title = layoutScreen.findViewById(R.id.onboarding_title);
        TextView description = layoutScreen.findViewById(R.id.onboarding_description);
        ImageView screenImage = layoutScreen.findViewById(R.id.onboarding_image);

        title.setText(mListScreen.get(position).getTitle());
        description.setText(mListScreen.get(position).getDescription());
        screenImage.setImageResource(mListScreen.get(position).getImage());

        // The page must be added here, since the pager expects instantiateItem to attach the view
        // it returns.
        container.addView(layoutScreen);

        return layoutScreen;
    }

    @Override
    public int getCount() {
        // One page per list item.
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}

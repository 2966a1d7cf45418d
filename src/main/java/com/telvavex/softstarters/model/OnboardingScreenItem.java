package com.telvavex.softstarters.model;

/**
 * One onboarding page: string resource ids of its title and description, and the drawable id of
 * its image.
 */
public class OnboardingScreenItem {
    private final int title;
    private final int description;
    private final int image;

    /**
     * The ids are stored unchecked; callers must pass string ids for title and description and a
     * drawable id for image.
     */
    public OnboardingScreenItem(int title, int description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}

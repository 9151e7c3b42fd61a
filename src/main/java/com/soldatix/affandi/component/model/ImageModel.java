package com.soldatix.affandi.component.model;

/**
 * One gallery image: the full picture's url and the url of its thumbnail.
 */
public class ImageModel {
    private String url;
    /**
     * This thumbnail url can only be set. The class offers no getter for it.
     */
    private String urlShort;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlShort(String urlShort) {
        this.urlShort = urlShort;
    }
}

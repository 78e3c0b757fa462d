// Stand-in for com.bigkoo.convenientbanner (ConvenientBanner 2.0.5): not served by any registry here.
// Makes one page holder for each page of the banner.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

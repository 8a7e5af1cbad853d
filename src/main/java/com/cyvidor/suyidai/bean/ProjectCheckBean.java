package com.cyvidor.suyidai.bean;

/**
 * Options of the product detail screen: the banner whose tap opens skip_content in the web page.
 */
public class ProjectCheckBean {

    private ProductDetailBannerBean product_detail_banner;

    public ProductDetailBannerBean getProduct_detail_banner() {
        return product_detail_banner;
    }

    public static class ProductDetailBannerBean {

        private String skip_content;

        public String getSkip_content() {
            return skip_content;
        }
    }
}

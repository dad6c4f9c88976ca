/*
 * Read-only holder for a customer record: an outer image plus a nested Body with token, id, name
 * and its own image. Neither class has setters or constructors, so fields stay null unless written
 * reflectively, as JSON binders do.
 */
package com.ixtalor.qingkcloud.bean;

public class Customer {
    private String customerImg;
    private Body body;

    public String getCustomerImg() {
        return this.customerImg;
    }

    public Body getBody() {
        return this.body;
    }

    public static class Body {
        private String token;
        private String customerId;
        private String customerName;
        private String customerImg;

        public String getToken() {
            return this.token;
        }

        public String getCustomerId() {
            return this.customerId;
        }

        public String getCustomerName() {
            return this.customerName;
        }

        public String getCustomerImg() {
            return this.customerImg;
        }
    }
}

// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): the device registration
// (contact key), kept in memory.
package com.salesforce.marketingcloud.registration;

public final class RegistrationManager {
    private volatile String contactKey;

    public String getContactKey() {
        return contactKey;
    }

    public Editor edit() {
        return new Editor();
    }

    /** Collects changes; commit() applies them together. */
    public final class Editor {
        private String pendingContactKey;
        private boolean contactKeySet;

        public Editor setContactKey(String contactKey) {
            this.pendingContactKey = contactKey;
            this.contactKeySet = true;
            return this;
        }

        public boolean commit() {
            if (contactKeySet) {
                contactKey = pendingContactKey;
            }
            return true;
        }
    }
}

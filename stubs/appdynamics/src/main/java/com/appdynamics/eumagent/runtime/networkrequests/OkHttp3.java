// Stand-in for the AppDynamics mobile agent (not served by Maven Central): its hook around OkHttp's
// Request.Builder.build(); it only builds the request, nothing is tracked.
package com.appdynamics.eumagent.runtime.networkrequests;

public final class OkHttp3 {
    private OkHttp3() {
    }

    public static final class Request {
        private Request() {
        }

        public static final class Builder {
            private Builder() {
            }

            public static final class build {
                private build() {
                }

                /** Stands for builder.build(). */
                public static okhttp3.Request a(okhttp3.Request.Builder builder) {
                    return builder.build();
                }
            }
        }
    }
}

// Stand-in for the TopOn ad SDK's ad description (an ad service, not rebuilt): no ad is served, so it holds
// nothing.
package com.anythink.core.api;

public class ATAdInfo {
}

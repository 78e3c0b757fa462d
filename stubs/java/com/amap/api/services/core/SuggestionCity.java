// Stand-in for AMap's search SDK (Gaode): not served by any registry here, and AMap's search
// servers can't be reached. A city that would hold the keyword; the stand-in search never
// suggests one.
package com.amap.api.services.core;

public class SuggestionCity {
}

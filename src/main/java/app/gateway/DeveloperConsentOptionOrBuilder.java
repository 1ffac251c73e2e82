/*
 * Marker interface that adds nothing beyond F1_2; DeveloperConsentOptionBuilder implements it.
 */
package app.gateway;

import com.google.protobuf.F1_2;

public interface DeveloperConsentOptionOrBuilder extends F1_2 {
}

/*
 * Read-only view shared by an access-log response-flags message and its builder, so code can
 * inspect the flags without knowing which of the two it holds. Each flag is a plain boolean
 * getter, and one nested unauthorized-details message is read through a has/get/get-or-builder
 * trio.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.data.accesslog.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ResponseFlagsOrBuilder extends
    MessageOrBuilder {

  /**
   * The boolean flags have no presence check, so an unset flag and one explicitly set to false
   * read the same.
   */
  boolean getFailedLocalHealthcheck();

  boolean getNoHealthyUpstream();

  boolean getUpstreamRequestTimeout();

  boolean getLocalReset();

  boolean getUpstreamRemoteReset();

  boolean getUpstreamConnectionFailure();

  boolean getUpstreamConnectionTermination();

  boolean getUpstreamOverflow();

  boolean getNoRouteFound();

  boolean getUpstreamRetryLimitExceeded();

  boolean getStreamIdleTimeout();

  boolean getRateLimitServiceError();

  boolean getDownstreamConnectionTermination();

  boolean getUpstreamMaxStreamDurationReached();

  boolean getNoFilterConfigFound();

  boolean getUpstreamProtocolError();

  boolean getOverloadManager();

  boolean getDnsResolutionFailure();

  boolean getResponseFromCacheFilter();

  boolean getInvalidEnvoyRequestHeaders();

  /**
   * Only the unauthorized details carry a presence check; call it before trusting
   * getUnauthorizedDetails.
   */
  boolean hasUnauthorizedDetails();

  ResponseFlags.Unauthorized getUnauthorizedDetails();

  ResponseFlags.UnauthorizedOrBuilder getUnauthorizedDetailsOrBuilder();

  boolean getRateLimited();

  boolean getDownstreamProtocolError();

  boolean getDurationTimeout();

  boolean getNoClusterFound();

  boolean getFaultInjected();

  boolean getDelayInjected();
}

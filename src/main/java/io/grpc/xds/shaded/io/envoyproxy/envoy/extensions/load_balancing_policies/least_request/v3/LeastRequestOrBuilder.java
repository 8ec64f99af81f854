/*
 * Read access to a least-request load-balancing config, shared by its message and builder. Each of
 * the five settings is a message type exposed as a has/get/get-or-builder trio. Presence is
 * therefore explicit, and callers can tell an unset setting from one holding a default value.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDouble;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDoubleOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfigOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfigOrBuilder;

public abstract interface LeastRequestOrBuilder
  extends MessageOrBuilder
{
  /**
   * The UInt32Value wrapper lets an unset choice count be told apart from an explicit zero. Check
   * this first, since the getter alone cannot show which case holds.
   */
  public abstract boolean hasChoiceCount();
  
  public abstract UInt32Value getChoiceCount();
  
  public abstract UInt32ValueOrBuilder getChoiceCountOrBuilder();
  
  /**
   * Presence check for the bias; without it, an absent bias cannot be told from a default one.
   */
  public abstract boolean hasActiveRequestBias();
  
  public abstract RuntimeDouble getActiveRequestBias();
  
  public abstract RuntimeDoubleOrBuilder getActiveRequestBiasOrBuilder();
  
  public abstract boolean hasSlowStartConfig();
  
  public abstract SlowStartConfig getSlowStartConfig();
  
  public abstract SlowStartConfigOrBuilder getSlowStartConfigOrBuilder();
  
  public abstract boolean hasLocalityLbConfig();
  
  public abstract LocalityLbConfig getLocalityLbConfig();
  
  public abstract LocalityLbConfigOrBuilder getLocalityLbConfigOrBuilder();
  
  /**
   * The BoolValue wrapper separates "not set" from an explicit false, which a plain bool field
   * could not do.
   */
  public abstract boolean hasEnableFullScan();
  
  public abstract BoolValue getEnableFullScan();
  
  public abstract BoolValueOrBuilder getEnableFullScanOrBuilder();
}

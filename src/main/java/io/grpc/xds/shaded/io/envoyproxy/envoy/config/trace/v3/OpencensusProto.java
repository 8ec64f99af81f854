package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.envoy.annotations.Deprecation;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.GrpcServiceProto;
import io.grpc.xds.shaded.udpa.annotations.Migrate;
import io.grpc.xds.shaded.udpa.annotations.Status;
import io.grpc.xds.shaded.udpa.annotations.Versioning;
import io.opencensus.proto.trace.v1.TraceConfigProto;

public final class OpencensusProto {
    private static Descriptors.FileDescriptor descriptor;
    static final Descriptors.Descriptor internal_static_envoy_config_trace_v3_OpenCensusConfig_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_config_trace_v3_OpenCensusConfig_fieldAccessorTable;

    private OpencensusProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] fieldNames = new String[]{"TraceConfig", "StdoutExporterEnabled", "StackdriverExporterEnabled", "StackdriverProjectId", "StackdriverAddress", "StackdriverGrpcService", "ZipkinExporterEnabled", "ZipkinUrl", "OcagentExporterEnabled", "OcagentAddress", "OcagentGrpcService", "IncomingTraceContext", "OutgoingTraceContext"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n&envoy/config/trace/v3/opencensus.proto\u0012\u0015envoy.config.trace.v3\u001a'envoy/config/core/v3/grpc_service.proto\u001a,opencensus/proto/trace/v1/trace_config.proto\u001a#envoy/annotations/deprecation.proto\u001a\u001eudpa/annotations/migrate.proto\u001a\u001dudpa/annotations/status.proto\u001a!udpa/annotations/versioning.proto\"\u00b6\u0007\n\u0010OpenCensusConfig\u0012I\n\ftrace_config\u0018\u0001 \u0001(\u000b2&.opencensus.proto.trace.v1.TraceConfigB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012,\n\u0017stdout_exporter_enabled\u0018\u0002 \u0001(\bB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u00121\n\u001cstackdriver_exporter_enabled\u0018\u0003 \u0001(\bB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012+\n\u0016stackdriver_project_id\u0018\u0004 \u0001(\tB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012(\n\u0013stackdriver_address\u0018\n \u0001(\tB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012P\n\u0018stackdriver_grpc_service\u0018\r \u0001(\u000b2!.envoy.config.core.v3.GrpcServiceB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012,\n\u0017zipkin_exporter_enabled\u0018\u0005 \u0001(\bB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012\u001f\n\nzipkin_url\u0018\u0006 \u0001(\tB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012-\n\u0018ocagent_exporter_enabled\u0018\u000b \u0001(\bB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012$\n\u000focagent_address\u0018\f \u0001(\tB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012L\n\u0014ocagent_grpc_service\u0018\u000e \u0001(\u000b2!.envoy.config.core.v3.GrpcServiceB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012a\n\u0016incoming_trace_context\u0018\b \u0003(\u000e24.envoy.config.trace.v3.OpenCensusConfig.TraceContextB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\u0012a\n\u0016outgoing_trace_context\u0018\t \u0003(\u000e24.envoy.config.trace.v3.OpenCensusConfig.TraceContextB\u000b\u0018\u0001\u0092\u00c7\u0086\u00d8\u0004\u00033.0\"`\n\fTraceContext\u0012\b\n\u0004NONE\u0010\0\u0012\u0011\n\rTRACE_CONTEXT\u0010\u0001\u0012\u0012\n\u000eGRPC_TRACE_BIN\u0010\u0002\u0012\u0017\n\u0013CLOUD_TRACE_CONTEXT\u0010\u0003\u0012\u0006\n\u0002B3\u0010\u0004:-\u009a\u00c5\u0088\u001e(\n&envoy.config.trace.v2.OpenCensusConfigJ\u0004\b\u0007\u0010\bB\u00b9\u0001\n#io.envoyproxy.envoy.config.trace.v3B\u000fOpencensusProtoP\u0001ZDgithub.com/envoyproxy/go-control-plane/envoy/config/trace/v3;tracev3\u00f2\u0098\u00fe\u008f\u0005-\u0012+envoy.extensions.tracers.opencensus.v4alpha\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3"}, new Descriptors.FileDescriptor[]{GrpcServiceProto.getDescriptor(), TraceConfigProto.getDescriptor(), Deprecation.getDescriptor(), Migrate.getDescriptor(), Status.getDescriptor(), Versioning.getDescriptor()});
        internal_static_envoy_config_trace_v3_OpenCensusConfig_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_envoy_config_trace_v3_OpenCensusConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_envoy_config_trace_v3_OpenCensusConfig_descriptor, fieldNames);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(Deprecation.deprecatedAtMinorVersion);
        registry.add(Migrate.fileMigrate);
        registry.add(Status.fileStatus);
        registry.add(Versioning.versioning);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GrpcServiceProto.getDescriptor();
        TraceConfigProto.getDescriptor();
        Deprecation.getDescriptor();
        Migrate.getDescriptor();
        Status.getDescriptor();
        Versioning.getDescriptor();
    }
}

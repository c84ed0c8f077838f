// Stand-in for Aliyun EMAS APM's crash component (crash-report service): a marker class only.
package com.aliyun.emas.apm.crash;

public final class ApmCrashAnalysisComponent {
}

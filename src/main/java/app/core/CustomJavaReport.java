/*
 * Deprecated report request of type CUSTOM_JAVA that takes the base payload and attaches an info
 * block carrying device, system and current battery state.
 */
package app.core;

import android.content.Context;

/**
 * CUSTOM_JAVA类型的信息上报
 */

@Deprecated
public class CustomJavaReport extends ReportRequestBase {
    public CustomJavaReport(Context context, ReportSettings settings, BatteryMonitor
            batteryMonitor) {
        super(ReportType.CUSTOM_JAVA, context, settings, batteryMonitor);
    }

    @Override
    public ReportPayload buildPayload(ReportPayload payload) {
        // The parent builds the common payload first, and only the info block is added here.
        ReportPayload requestPayload = super.buildPayload(payload);

        ReportInfoBuilder infoBuilder = ReportInfoBuilder.create(context);
        infoBuilder.setDevice(DeviceInfo2.getDevice().getValue());
        infoBuilder.setSystem(DeviceInfo2.getSystem().getValue());
        infoBuilder.setBattery(batteryMonitor.getState());

        requestPayload.setInfo(infoBuilder);

        return requestPayload;
    }
}

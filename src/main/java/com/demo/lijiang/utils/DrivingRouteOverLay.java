package com.demo.lijiang.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.demo.lijiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving path of an AMap route search on the 2D map: the start and end markers, the
 * pass points, a marker at the start of each step (when node icons are visible) and the line
 * itself, either in one colour or coloured by the traffic state of each stretch (TMC: 畅通 green,
 * 缓行 yellow, 拥堵 red, 严重拥堵 dark red, otherwise the plain route colour). Everything it adds
 * is remembered, so removeFromMap takes exactly that away again.
 */
public class DrivingRouteOverLay {

    private static final int ROUTE_COLOR = Color.parseColor("#3F82FD");
    private static final int COLOR_SMOOTH = Color.parseColor("#1BAC2E");
    private static final int COLOR_SLOW = Color.parseColor("#FFB902");
    private static final int COLOR_JAM = Color.parseColor("#E9302F");
    private static final int COLOR_HEAVY_JAM = Color.parseColor("#8E1B16");

    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;

    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Marker> throughPointMarkers = new ArrayList<>();
    private final List<Polyline> allPolyLines = new ArrayList<>();
    private Marker startMarker;
    private Marker endMarker;

    private boolean nodeIconVisible = true;
    /**
     * Both options start on, so by default the path is drawn with step markers and traffic
     * colours.
     */
    private boolean isColorfulline = true;
    private final float mWidth;

    public DrivingRouteOverLay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
        // 6 dp in pixels, e.g. 18 px on a density-3 screen.
        this.mWidth = 6 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Whether a marker is put at the start of each step; takes effect on the next addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * Whether the line is coloured by traffic; takes effect on the next addToMap.
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    public void addToMap() {
        // Without a map, path or steps, nothing is added and removeFromMap has nothing to remove.
        // Calling addToMap twice draws a second copy; both copies are tracked, so one
        // removeFromMap clears both.
        if (mAMap == null || drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        List<DriveStep> steps = drivePath.getSteps();
        List<LatLng> line = new ArrayList<>();
        // The plain line runs start point, then every step's points in order, then the end point,
        // forming one connected polyline. A missing start or end point is simply left out.
        if (startPoint != null) {
            line.add(startPoint);
        }
        for (DriveStep step : steps) {
            List<LatLng> stepPoints = toLatLngs(step.getPolyline());
            // The step marker sits on the first point of the step's own polyline; a step with no
            // points gets no marker.
            if (nodeIconVisible && !stepPoints.isEmpty()) {
                stationMarkers.add(mAMap.addMarker(new MarkerOptions()
                        .position(stepPoints.get(0))
                        .title("方向:" + nullToEmpty(step.getAction()) + "\n道路:" + nullToEmpty(step.getRoad()))
                        .snippet(nullToEmpty(step.getInstruction()))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            line.addAll(stepPoints);
        }
        if (endPoint != null) {
            line.add(endPoint);
        }

        // Traffic colours are used only when at least one step carries TMC data; otherwise the
        // single-colour line built above is drawn.
        if (isColorfulline && hasTraffic(steps)) {
            addTrafficLines(steps);
        } else {
            addLine(line, ROUTE_COLOR);
        }
        addThroughPointMarkers();
        addStartAndEndMarker();
    }

    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            // Fields are nulled and lists cleared, so calling removeFromMap again does nothing.
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        stationMarkers.clear();
        for (Marker marker : throughPointMarkers) {
            marker.remove();
        }
        throughPointMarkers.clear();
        for (Polyline polyline : allPolyLines) {
            polyline.remove();
        }
        allPolyLines.clear();
    }

    /**
     * Moves the camera so that the start, the end, the pass points and the whole line fit.
     */
    public void zoomToSpan() {
        // Both end points are required; with either missing the camera is left where it is.
        if (mAMap == null || startPoint == null || endPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        if (throughPointList != null) {
            for (LatLng point : toLatLngs(throughPointList)) {
                builder.include(point);
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                for (LatLng point : toLatLngs(step.getPolyline())) {
                    builder.include(point);
                }
            }
        }
        // 50 is the padding in pixels kept between the bounds and the map edge.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * One polyline per traffic stretch, each in the colour of its state; the gap from the start
     * point to the first stretch and from the last one to the end point in the plain colour.
     */
    private void addTrafficLines(List<DriveStep> steps) {
        // The first stretch is joined to the start point. When the start point is null, the line
        // begins at the first stretch's own first point.
        LatLng last = startPoint;
        for (DriveStep step : steps) {
            List<TMC> tmcs = step.getTMCs();
            // A step without traffic data draws its own points in the plain colour and is joined
            // like the others, so the line has no gap where data is missing.
            if (tmcs == null || tmcs.isEmpty()) {
                List<LatLng> stepPoints = toLatLngs(step.getPolyline());
                if (!stepPoints.isEmpty()) {
                    last = addJoined(last, stepPoints, ROUTE_COLOR);
                }
                continue;
            }
            for (TMC tmc : tmcs) {
                List<LatLng> points = toLatLngs(tmc.getPolyline());
                if (!points.isEmpty()) {
                    last = addJoined(last, points, getColor(tmc.getStatus()));
                }
            }
        }
        // Only this tail to the end point is forced to the plain colour.
        if (last != null && endPoint != null) {
            List<LatLng> tail = new ArrayList<>();
            tail.add(last);
            tail.add(endPoint);
            addLine(tail, ROUTE_COLOR);
        }
    }

    /**
     * Draws points in color, starting from the previous end so the line has no gaps; returns
     * the new end.
     */
    private LatLng addJoined(LatLng previous, List<LatLng> points, int color) {
        List<LatLng> segment = new ArrayList<>();
        // The link from previous to the first point is drawn in color. So the piece from the start
        // point to the first stretch takes that stretch's traffic colour.
        if (previous != null) {
            segment.add(previous);
        }
        segment.addAll(points);
        addLine(segment, color);
        // points must not be empty, or this throws; both callers check it first.
        return points.get(points.size() - 1);
    }

    private void addLine(List<LatLng> points, int color) {
        // A single point is no line. E.g. one stretch point with no previous end draws nothing.
        if (points.size() < 2) {
            return;
        }
        allPolyLines.add(mAMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(color)
                .width(mWidth)));
    }

    private void addThroughPointMarkers() {
        if (throughPointList == null) {
            return;
        }
        for (LatLng point : toLatLngs(throughPointList)) {
            throughPointMarkers.add(mAMap.addMarker(new MarkerOptions()
                    .position(point)
                    .title("途经点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
        }
    }

    private void addStartAndEndMarker() {
        if (startPoint != null) {
            startMarker = mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        }
        if (endPoint != null) {
            endMarker = mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        }
    }

    private static boolean hasTraffic(List<DriveStep> steps) {
        for (DriveStep step : steps) {
            if (step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact text match. Any other status, including null, gets the plain route colour.
     */
    private static int getColor(String status) {
        if (status == null) {
            return ROUTE_COLOR;
        }
        switch (status) {
            case "畅通":
                return COLOR_SMOOTH;
            case "缓行":
                return COLOR_SLOW;
            case "拥堵":
                return COLOR_JAM;
            case "严重拥堵":
                return COLOR_HEAVY_JAM;
            default:
                return ROUTE_COLOR;
        }
    }

    /**
     * A null list or null entries are skipped, so callers can loop over the result without checks.
     */
    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> result = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                if (point != null) {
                    result.add(AMapUtil.convertToLatLng(point));
                }
            }
        }
        return result;
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}

package color.transfer;

public final class PiecewiseTransfer implements ColorTransferFunction {
    public final PiecewiseParameters parameters;

    public PiecewiseTransfer(PiecewiseParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public double transfer(double x) {
        double breakpoint = parameters.breakpoint;
        double slope = parameters.slope;
        // The switch point is breakpoint * slope. With breakpoint 0.04045 and slope 1/12.92 it is
        // about 0.0031308, as in SrgbEncoder. Anything below it, negatives included, takes the
        // linear branch.
        if (x >= breakpoint * slope) {
            return (Math.pow(x, 1.0 / parameters.gamma) - parameters.offset) / parameters.scale;
        }
        return x / slope;
    }
}

package app.quiz;

public class LineDrawFragmentA extends androidx.fragment.app.r_2 {
}

package app.quiz;

public class LevelQuizActivity extends androidx.fragment.app.r_2 {
}
